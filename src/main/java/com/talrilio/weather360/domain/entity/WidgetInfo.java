/*
 * Mutable settings for one widget: its id, widget type, city, background and text colors, opacity
 * and theme id. The constructor sets all seven fields, and each field has a plain getter and
 * setter with no checks, so a null type or city and any opacity value are stored as given. equals
 * and hashCode are not overridden, so two WidgetInfo objects are equal only when they are the same
 * object.
 */
package com.talrilio.weather360.domain.entity;

import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

public class WidgetInfo {

    private int id;
    private WidgetTypes type;
    private CityWidget city;
    private int bgColor;
    private int textColor;
    private float opacity;
    private int themeId;

    public WidgetInfo(int id,
                      WidgetTypes type,
                      CityWidget city,
                      int bgColor,
                      int textColor,
                      float opacity,
                      int themeId
    ) {

        this.id = id;
        this.type = type;
        this.city = city;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.opacity = opacity;
        this.themeId = themeId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public CityWidget getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public float getOpacity() {
        return opacity;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getThemeId() {
        return themeId;
    }

    public WidgetTypes getType() {
        return type;
    }

    /**
     * The setters change this object in place, so every holder of the same reference sees the new
     * value.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCity(CityWidget city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setType(WidgetTypes type) {
        this.type = type;
    }
}
