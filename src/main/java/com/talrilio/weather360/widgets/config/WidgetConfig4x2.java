/*
 * Configuration screen for 4x2 widgets, built on the shared configuration activity. The controller
 * is initialised with the injected presenter provider in onCreate, asked to load the configuration
 * on each resume, and released in onStop before the base class stops. The list delivered through
 * onLocationsLoaded opens the skin step with the 4x2 size.
 */
package com.talrilio.weather360.widgets.config;

import android.os.Bundle;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.di.WidgetModule;

import java.util.ArrayList;

public class WidgetConfig4x2 extends WidgetConfigActivity implements WidgetConfig4x2Presenter.LocationsListener {

    public static String widgetConfigKey = "com.talrilio.weather360.widget_config_4x2";

    WidgetConfig4x2Controller loader = new WidgetConfig4x2Controller();
    javax.inject.Provider<WidgetConfig4x2Presenter> presenterProvider = null;
    WidgetConfig4x2Presenter presenter;

    @Override protected void inject(AppComponent appComponent) {
        appComponent.plus(new WidgetModule()).inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives presenterProvider as it stands after super.onCreate; it is null unless
        // injection has already filled it.
        loader.initLoader(this, presenterProvider);
    }

    @Override protected void onResume() {
        super.onResume();
        // The loader delivers the presenter once the activity has started.
        // attach runs on every resume; release runs in onStop.
        loader.loadConfig(this);
    }

    @Override protected void onStop() {
        loader.release();
        super.onStop();
    }

    @Override public void onLocationsLoaded(ArrayList<InstalledWidgetInfo> widgets) {
        super.showSkinFragment(widgets, WidgetSizes.Widget_4x2);
    }

}
