package com.talrilio.weather360.data.widget;

import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

/**
 * One widget entry of a theme's info.json.
 */
public class WidgetConfig {

    private WidgetSizes size;

    private WidgetTypes type;

    public WidgetConfig(WidgetSizes size, WidgetTypes type) {
        this.size = size;
        this.type = type;
    }

    public WidgetSizes getSize() {
        return size;
    }

    public WidgetTypes getType() {
        return type;
    }
}
