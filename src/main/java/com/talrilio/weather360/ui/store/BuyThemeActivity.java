/*
 * Shows one store theme's preview slides and lets the user buy it through the billing helper.
 * onCreate starts the presenter loader through ThemeLoaderHelper, which also sets the layout and
 * so runs the setContentView override that wires the button, pager and indicator. It then reads
 * the theme from the launching intent and starts billing. onResume attaches the presenter, loads
 * the theme and checks purchase status, and onStop detaches it. A buy click passes the
 * storage-permission check, reaches loadTheme and then presenter.onPrimaryAction, and a completed
 * purchase goes to presenter.purchaseTheme.
 */
package com.talrilio.weather360.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dd.processbutton.iml.ActionProcessButton;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.store.adapter.ThemeSliderAdapter;
import com.talrilio.weather360.ui.store.billing.BillingHelper;
import com.talrilio.weather360.ui.store.di.BuyThemeModule;
import com.talrilio.weather360.ui.store.model.StoreThemeViewModel;
import com.talrilio.weather360.ui.store.model.ThemeImagesViewModel;
import com.talrilio.weather360.ui.store.presenter.StoreThemePresenter;
import com.talrilio.weatherwiz.R;

import javax.inject.Provider;

import me.relex.circleindicator.CircleIndicator;

public class BuyThemeActivity extends BaseActivity implements BillingProcessor.IBillingHandler
        ,BuyThemeView
{

    /**
     * Set by BuyThemeActivityMembersInjector and read in setContentView for the buy button's
     * typeface.
     */
    FontProvider fontProvider;
    @BindView(R.id.preview_indicator)
    CircleIndicator previewIndicator;
    @BindView(R.id.store_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.buy_btn)
    ActionProcessButton button;
    @BindView(R.id.buy_theme_toolbar)
    Toolbar toolbar;
    @BindView(R.id.store_preview_viewPager)
    ViewPager viewPager;
    /**
     * Set by BuyThemeActivityMembersInjector; released in onDestroy.
     */
    BillingHelper billingHelper;

    private ThemeSliderAdapter themeAdapter;
    private StoreThemeViewModel themeViewModel;

    /**
     * Filled in by ThemeLoaderHelper's loader callbacks, not by injection; null until the loader
     * has delivered.
     */
    StoreThemePresenter presenter;

    ThemeLoaderHelper loaderHelper = new ThemeLoaderHelper();
    /**
     * Set by BuyThemeActivityMembersInjector and passed to the loader, which builds the presenter
     * from it.
     */
    Provider<StoreThemePresenter> presenterProvider = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // load also calls setContentView, so the bound views and the slide adapter exist only
        // after this line; presenterProvider and fontProvider must already be set here.
        loaderHelper.load(this, presenterProvider);

        // The launching intent must carry a StoreThemeViewModel under "theme_bundle"; with no
        // extras at all, getExtras() returns null and this line throws.
        themeViewModel = (StoreThemeViewModel) getIntent().getExtras().get("theme_bundle");
        timber.log.Timber.d("Initializing billing", new Object[0]);
        // The theme is read before billing starts because t_ shows the price for themeViewModel's
        // SKU.
        billingHelper.initialize(this);
    }

    @Override
    public void t_()
    {
        timber.log.Timber.d("onBillingInitialized", new Object[0]);
        // Button label becomes the billing price for this theme's SKU, as built in showPrice.
        showPrice(themeViewModel.getSku());
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details)
    {
        presenter.purchaseTheme();
    }

    @Override
    public void s_()
    {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error)
    {
        // Known codes log their constant name; any other code logs nothing here, though a non-null
        // error still has its stack trace printed.
        switch (errorCode)
        {
            case 5:
                timber.log.Timber.e("BILLING_RESPONSE_RESULT_DEVELOPER_ERROR");
                break;
            case 6:
                timber.log.Timber.e("BILLING_RESPONSE_RESULT_ERROR");
                break;
            case 100:
                timber.log.Timber.e("BILLING_ERROR_FAILED_LOAD_PURCHASES");
                break;
            case 101:
                timber.log.Timber.e("BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE");
                break;
            case 102:
                timber.log.Timber.e("BILLING_ERROR_INVALID_SIGNATURE");
                break;
            case 103:
                timber.log.Timber.e("BILLING_ERROR_LOST_CONTEXT");
                break;
            case 104:
                timber.log.Timber.e("BILLING_ERROR_INVALID_MERCHANT_ID");
                break;
            case 110:
                timber.log.Timber.e("BILLING_ERROR_OTHER_ERROR");
                break;
            case 111:
                timber.log.Timber.e("BILLING_ERROR_CONSUME_FAILED");
                break;
            case 112:
                timber.log.Timber.e("BILLING_ERROR_SKUDETAILS_FAILED");
                break;
        }

        if (error != null)
        {
            error.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The loader delivers the presenter once the activity has started, so it is attached
        // here, after that, and detached before super.onStop.
        loaderHelper.bind(this);
        // Runs on every resume, so returning to the screen reloads the theme.
        presenter.loadTheme(themeViewModel);
        com.talrilio.weather360.ui.store.presenter.PurchaseStatusHelper.checkStatus(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2, the storage request, is acted on by the helper.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The billing helper sees each result first; only results it does not handle reach the
        // superclass.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop()
    {
        loaderHelper.unbind();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Billing is released only after the superclass has finished its own teardown.
        billingHelper.release();
    }

    @Override
    protected void inject(AppComponent appComponent)
    {
        // Builds the theme-store subcomponent with a new BuyThemeModule and injects this
        // activity's fields.
        appComponent.getBuyThemeSubcomponent(new BuyThemeModule()).inject(this);
    }

    @OnClick(R.id.buy_btn)
    public void buyButtonClicked()
    {
        // A click does not buy directly; the storage check calls loadTheme only once write
        // permission is held.
        StoragePermissionHelper.checkStoragePermission(this);
    }

    @Override
    public void showTitle(String title)
    {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon behaves like the back button.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void navigateToMain()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP drops any screens above MainActivity; this screen is finished
        // before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    @Override
    public void startPurchase(String skuName)
    {
        billingHelper.purchase(this, skuName);
    }

    @Override
    public boolean isFreeTheme(String sku)
    {
        return billingHelper.isFreeTheme(sku);
    }

    /**
     * Asks billing whether the shown theme's product is bought (PurchaseStatusHelper's check).
     */
    public boolean isThemePurchased()
    {
        // Uses the SKU of the theme read from the intent in onCreate.
        return billingHelper.isPurchased(themeViewModel.getSku());
    }

    public void showPrice(String sku)
    {
        String price = billingHelper.getPrice(sku);
        // Label is the price, a space, then the localized download string, e.g. price "1.99" gives
        // "1.99 " followed by that string.
        button.setText(price + " " + getResources().getString(R.string.download));
    }

    @Override
    public void showTheme(ThemeImagesViewModel slides)
    {
        themeAdapter.setSlides(slides);
    }

    @Override
    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showButtonLoading()
    {
        // 1 puts the button into its in-progress state, 100 marks it complete and 0 brings back its
        // normal state.
        button.setProgress(1);
    }

    @Override
    public void showButtonComplete()
    {
        button.setProgress(100);
    }

    @Override
    public void showButtonNormal()
    {
        button.setProgress(0);
    }

    void onNavigationClick(View v)
    {
        onBackPressed();
    }

    /**
     * Reached from StoragePermissionHelper once storage permission is present; the presenter
     * decides what happens next.
     */
    void loadTheme()
    {
        presenter.onPrimaryAction();
    }

    /**
     * Called from ThemeLoaderHelper.load; the bound views must be non-null once super returns,
     * because the lines below use them at once.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        button.setTypeface(fontProvider.getTypeface(getApplicationContext()));
        // ENDLESS mode makes the button animate without a fixed percentage while loading.
        button.setMode(ActionProcessButton.Mode.ENDLESS);
        themeAdapter = new ThemeSliderAdapter(getApplicationContext());
        viewPager.setAdapter(themeAdapter);
        previewIndicator.setViewPager(viewPager);
        // The indicator tracks adapter changes, so each setSlides also updates the page dots.
        themeAdapter.registerDataSetObserver(previewIndicator.getDataSetObserver());
    }
}
