package com.talrilio.weather360.data.widget;

import java.util.List;

/**
 * A theme's info.json: its id, its name and the widgets it styles.
 */
public class WidgetGroup {

    private int id;

    private String name;

    private List<WidgetConfig> widgets;

    public WidgetGroup(int id, String name, List<WidgetConfig> widgets) {
        this.id = id;
        this.name = name;
        this.widgets = widgets;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WidgetConfig> getWidgets() {
        return widgets;
    }
}
