/*
 * Operations the store list screen offers its presenter: setting themes and showcase items, the
 * loading state, and the radar-error and restart messages.
 */
package com.talrilio.weather360.ui.store;

import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeDownloadInfo;

import java.util.List;

public interface StoreView
{
    void setThemes(List<StoreThemeViewModel> themes);

    void showLoading();

    void hideLoading();

    void setShowcaseItems(List<ThemeDownloadInfo> themeList);

    void showRadarError();

    void showRestartDialog();
}
