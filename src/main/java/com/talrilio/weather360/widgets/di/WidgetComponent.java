/*
 * Declares one inject overload per widget-related type: location and skin fragments, the three
 * size-specific config screens, the update receiver, the service and the provider. Each call fills
 * the injectable members of the object passed in.
 */
package com.talrilio.weather360.widgets.di;

import com.talrilio.weather360.widgets.WidgetProvider;
import com.talrilio.weather360.widgets.WidgetService;
import com.talrilio.weather360.widgets.WidgetUpdateReceiver;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment;

public interface WidgetComponent {
    /**
     * The overload is chosen by the argument's static type, so a subclass passed through a
     * supertype reference gets only the supertype's members filled.
     */
    void inject(WidgetLocationFragment widgetLocationFragment);

    void inject(WidgetConfig2x1 widgetConfig2x1);

    void inject(WidgetConfig4x1 widgetConfig4x1);

    void inject(WidgetConfig4x2 widgetConfig4x2);

    void inject(WidgetUpdateReceiver widgetUpdateReceiver);

    void inject(WidgetService widgetService);

    void inject(WidgetSkinFragment widgetSkinFragment);

    void inject(WidgetProvider widgetProvider);
}
