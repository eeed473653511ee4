/*
 * Shared base for the per-size widget configuration screens. onCreate reads the app widget id from
 * the launching intent, or finishes when the intent has no extras. A subclass then passes the
 * installed widgets to showSkinFragment, which records the size and shows the skin step. The fab
 * moves from the skin fragment to the location fragment and, from there, shows an ad and finishes
 * with RESULT_OK, returning the widget id and refreshing all widgets. showPreview stores a chosen
 * skin and renders a preview from the widget view factory.
 */
package com.talrilio.weather360.widgets.config;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weather360.di2.AdManager;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.fragments.FragmentUtils;
import com.talrilio.weather360.widgets.WidgetHandler2x1;
import com.talrilio.weather360.widgets.WidgetHandler4x1;
import com.talrilio.weather360.widgets.WidgetHandler4x2;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetViewFactory2;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment;
import com.talrilio.weather360.widgets.model.ParcelableInstalledWidgetInfo;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;

public abstract class WidgetConfigActivity extends BaseActivity implements AdManager.DismissListener {

    PreferenceStoreImpl widgetRepository;
    WidgetUpdater widgetUpdater;
    WidgetViewFactory2 widgetViewFactory;
    @BindView(R.id.widget_config_appbar) ViewGroup appbar;
    @BindView(R.id.widget_preview) LinearLayout previewImage;
    @BindView(R.id.widget_container) FrameLayout container;
    @BindView(R.id.widget_fab) FloatingActionButton fab;
    /**
     * These are preview dimensions in pixels, read in onCreate; previewSize combines them into a
     * width and a height.
     */
    int widget1Preview;
    int widget2Preview;
    int widget4Preview;
    /**
     * Stays INVALID_APPWIDGET_ID when the intent has no extras or no id, and is then used as it is
     * by the fragments and the result.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private AdManager adManager;
    private ArrayList<WidgetWeather> weatherWidgets;
    /**
     * Set by showSkinFragment; showLocationFragment and finishWithResult read it, so the skin step
     * must be shown first.
     */
    private WidgetSizes widgetSizes;
    /**
     * True only when the activity starts without saved state; showSkinFragment adds the skin
     * fragment only in that case.
     */
    private boolean firstLaunch;

    /**
     * Returns {width, height} for the preview; for example, Widget_4x1 gives {widget4Preview,
     * widget1Preview}.
     */
    private int[] previewSize(WidgetSizes target) {
        int[] size = new int[2];

        switch (target) {
            case Widget_2x1:
                size[0] = widget2Preview;
                size[1] = widget1Preview;
                break;
            case Widget_4x1:
                size[0] = widget4Preview;
                size[1] = widget1Preview;
                break;
            // default sits just above Widget_4x2 with no break, so any other size falls through to
            // the 4x2 dimensions.
            default:
            case Widget_4x2:
                size[0] = widget4Preview;
                size[1] = widget2Preview;
                break;
        }

        return size;
    }

    /**
     * Picks the key under which finishWithResult stores the id array, one key per widget handler
     * size.
     */
    private String handlerName(WidgetSizes target) {
        String name = "";

        switch (target) {
            case Widget_2x1:
                name = WidgetHandler2x1.idsExtraKey;
                break;
            case Widget_4x1:
                name = WidgetHandler4x1.idsExtraKey;
                break;
            case Widget_4x2:
                name = WidgetHandler4x2.idsExtraKey;
                break;
        }

        return name;
    }

    private void setConfirmMode(boolean confirm) {
        if (!confirm) {
            resetFabIcon();
        } else {
            fab.setImageResource(R.drawable.ic_done_white_24dp);
        }
    }

    /**
     * Reuses a location fragment already registered under its tag, otherwise creates one for this
     * widget id and size; adding the transaction to the back stack lets back return to the skin
     * step.
     */
    private void showLocationFragment() {
        setConfirmMode(true);

        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        Fragment locationFragment = fm.findFragmentByTag(WidgetLocationFragment.TAG);

        if (locationFragment == null) {
            locationFragment = WidgetLocationFragment.newInstance(appWidgetId, widgetSizes);
        }

        fm.beginTransaction()
                .addToBackStack(WidgetLocationFragment.TAG)
                .replace(R.id.widget_container, locationFragment, WidgetLocationFragment.TAG)
                .commit();
    }

    private void resetFabIcon() {
        if (LocaleManager.isRtl())
            fab.setImageResource(R.drawable.ic_navigate_before_white_24dp);
        else
            fab.setImageResource(R.drawable.ic_navigate_next_white_24dp);
    }

    /**
     * Called when user selects a widget skin or a location for widget
     */
    void onFabClicked(View view) {
        Fragment visibleFragment = FragmentUtils.findVisibleFragment(getSupportFragmentManager());

        // Any visible fragment other than the skin fragment counts as the final step, so the ad is
        // shown and the activity finishes.
        if (visibleFragment instanceof WidgetSkinFragment) {
            showLocationFragment();
        } else {
            adManager.show();
            finishWithResult(Activity.RESULT_OK);
        }
    }

    public void showPreview(Weather weather, WidgetSizes target, int skinId) {
        // A skinId of zero or less leaves the stored theme unchanged; a positive one is written
        // into the widget's saved info before the preview view is created.
        if (skinId > 0) {
            WidgetInfo info = widgetRepository.getWidgetInfo(appWidgetId);
            info.setThemeId(skinId);
            widgetRepository.setWidgetInfo(info);
        }

        weatherWidgets = new ArrayList<>();
        weatherWidgets.add(new WidgetWeather(weather));
        WidgetBaseView view = widgetViewFactory.createWidgetView(appWidgetId, target);

        // Weather is loaded on the io scheduler and the result is handled on the main thread;
        // errors are only logged, so the previous preview stays in place.
        view.loadWeather(new WidgetWeather(weather))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ApplySelectionAction.create(WidgetConfigActivity.this, view, target),
                        throwable -> timber.log.Timber.e(throwable.getMessage()));
    }

    /**
     * Builds the preview View from the widget view, sizes it through previewSize, and replaces
     * whatever preview was shown, so the container holds a single view.
     */
    void addPreview(WidgetBaseView view, WidgetSizes selectedWidget) {
        View preview = view.apply(getApplicationContext(), null);

        int[] size = previewSize(selectedWidget);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size[0], size[1]);
        preview.setLayoutParams(params);

        previewImage.removeAllViews();
        previewImage.addView(preview);
    }

    protected void showSkinFragment(ArrayList<InstalledWidgetInfo> installedWidgetInfos,
                                    WidgetSizes selectedWidget) {
        // The size and the fab listener are set on every creation. The fragment is added only on
        // the first launch; a recreated activity gets its fragments back from the saved state.
        this.widgetSizes = selectedWidget;
        fab.setOnClickListener(ConfigClickListener.create(WidgetConfigActivity.this));
        if (firstLaunch) {
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(WidgetSkinFragment.TAG);

            if (fragment == null) {
                // The list is sized up front and filled with the parcelable form of each installed
                // widget for the new fragment.
                ArrayList<ParcelableInstalledWidgetInfo> parcelableWidgets =
                        new ArrayList<>(installedWidgetInfos.size());

                for (InstalledWidgetInfo widgetInfo : installedWidgetInfos) {
                    ParcelableInstalledWidgetInfo parcelable =
                            ParcelableInstalledWidgetInfo.fromInstalledWidgetInfo(widgetInfo);
                    parcelableWidgets.add(parcelable);
                }

                fragment = WidgetSkinFragment.newInstance(appWidgetId, parcelableWidgets, selectedWidget);
            }

            // This transaction adds no back stack entry, so back on the skin step falls through to
            // the activity's own back handling.
            fm.beginTransaction()
                    .replace(R.id.widget_container, fragment, WidgetSkinFragment.TAG)
                    .commit();

            resetFabIcon();
        }
    }

    protected void finishWithResult(int resultCode) {
        // For id 42 on a 4x1 widget, the result holds 42 under EXTRA_APPWIDGET_ID and {42} under
        // the 4x1 handler's ids key.
        Intent resultValue = new Intent();
        int[] ids = {appWidgetId};

        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        resultValue.putExtra(handlerName(widgetSizes), ids);

        // The result is set before finish so that it is returned to the caller, and every widget
        // is refreshed before the activity closes.
        setResult(resultCode, resultValue);
        widgetUpdater.updateAllWidgets(getApplicationContext());

        finish();
    }

    @Override public void onDismissed() {

    }

    @Override public void onBackPressed() {
        Fragment visibleFragment = FragmentUtils.findVisibleFragment(getSupportFragmentManager());

        // Leaving the location step restores the arrow icon before the base class pops the back
        // stack to the skin step.
        if (visibleFragment instanceof WidgetLocationFragment) {
            setConfirmMode(false);
        }

        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_widget_config);

        adManager = new AdManager(this);
        adManager.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AnalyticsTracker.trackWidgetSettings((WeatherApplication) getApplication());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        widget1Preview = getResources().getDimensionPixelSize(R.dimen.widget_1_preview);
        widget2Preview = getResources().getDimensionPixelSize(R.dimen.widget_2_preview);
        widget4Preview = getResources().getDimensionPixelSize(R.dimen.widget_4_preview);

        // Captured before any fragment work so that showSkinFragment can tell a fresh start from a
        // recreation.
        firstLaunch = savedInstanceState == null;

        // With no extras the activity finishes at once and appWidgetId keeps its invalid default;
        // with extras but no id, the same default is read.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
