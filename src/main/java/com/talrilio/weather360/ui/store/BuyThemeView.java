/*
 * Operations the theme-purchase screen offers its presenter: title, slides, progress and
 * buy-button states, starting a purchase, checking for a free theme, and returning to main.
 */
package com.talrilio.weather360.ui.store;

import com.talrilio.weather360.ui.store.model.ThemeImagesViewModel;

public interface BuyThemeView
{
    void showTitle(String themeTitle);

    void navigateToMain();

    void startPurchase(String sku);

    boolean isFreeTheme(String sku);

    void showTheme(ThemeImagesViewModel slides);

    void showProgress();

    void hideProgress();

    void showButtonLoading();

    void showButtonComplete();

    void showButtonNormal();
}
