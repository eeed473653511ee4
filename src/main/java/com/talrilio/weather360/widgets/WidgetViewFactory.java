/*
 * Builds the widget view for a given layout id and widget size.
 */
package com.talrilio.weather360.widgets;

import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.views.WidgetBaseView;

public interface WidgetViewFactory {
    WidgetBaseView createWidgetView (int layoutId, WidgetSizes widgetSizes) ;
}
