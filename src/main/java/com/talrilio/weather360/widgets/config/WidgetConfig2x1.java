package com.talrilio.weather360.widgets.config;

import android.os.Bundle;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.domain.entity.widget.InstalledWidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.di.WidgetModule;

import java.util.ArrayList;

/**
 * Configuration screen for a 2x1 widget. Its presenter lists the installed widgets of that size,
 * and they go to the shared skin step.
 */
public class WidgetConfig2x1 extends WidgetConfigActivity implements WidgetConfig2x1Presenter.View2 {

    public static String widgetConfigKey = "com.talrilio.weather360.widget_config_2x1";

    WidgetConfig2x1Loader loader = new WidgetConfig2x1Loader();
    javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider = null;
    WidgetConfig2x1Presenter presenter;

    @Override protected void inject(AppComponent appComponent) {
        appComponent.plus(new WidgetModule()).inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout and the widget id from the intent exist before
        // the loader is set up.
        loader.initLoader(this, presenterProvider);
    }

    @Override protected void onResume() {
        super.onResume();
        // The loader delivers the presenter once the activity has started.
        // attach runs on every resume, so the widget list is requested again each time.
        loader.attach(this);
    }

    @Override protected void onStop() {
        // The view is detached before super.onStop.
        loader.detach();
        super.onStop();
    }

    @Override public void showWidgets(ArrayList<InstalledWidgetInfo> widgets) {
        super.showSkinFragment(widgets, WidgetSizes.Widget_2x1);
    }
}
