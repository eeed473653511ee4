/*
 * Configuration screen for 4x1 widgets, built on the shared configuration activity. onCreate hands
 * the injected presenter provider to the controller, onResume asks the controller to load the
 * configuration for this activity, and onStop releases it. showWidgets passes the installed
 * widgets it receives to the skin step with the 4x1 size.
 */
package com.talrilio.weather360.widgets.config;

import android.os.Bundle;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.di.WidgetModule;

import java.util.ArrayList;

public class WidgetConfig4x1 extends WidgetConfigActivity implements WidgetConfig4x1Presenter.View2 {
    public static String widgetConfigKey = "com.talrilio.weather360.widget_config_4x1";

    WidgetConfig4x1Controller loader = new WidgetConfig4x1Controller();
    javax.inject.Provider<WidgetConfig4x1Presenter> presenterProvider = null;
    WidgetConfig4x1Presenter presenter;

    @Override protected void inject(AppComponent appComponent) {
        appComponent.plus(new WidgetModule()).inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenterProvider is still null unless the members injector has run by this point, and
        // the controller receives that value as it is.
        loader.initLoader(this, presenterProvider);
    }

    @Override protected void onResume() {
        super.onResume();
        // The loader delivers the presenter once the activity has started.
        // attach runs on every resume; release runs in onStop.
        loader.loadConfig(this);
    }

    @Override protected void onStop() {
        // Released before super.onStop.
        loader.release();
        super.onStop();
    }

    @Override public void showWidgets(ArrayList<InstalledWidgetInfo> widgets) {
        super.showSkinFragment(widgets, WidgetSizes.Widget_4x1);
    }
}
