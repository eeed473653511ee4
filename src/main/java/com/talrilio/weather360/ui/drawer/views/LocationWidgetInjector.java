package com.talrilio.weather360.ui.drawer.views;

/**
 * Injects the dependencies of a {@link LocationWidget}
 */
public interface LocationWidgetInjector {

    /**
     * Must fill presenter and the stores, because LocationWidget.init uses them right after this
     * call.
     */
    void inject(LocationWidget widget);
}
