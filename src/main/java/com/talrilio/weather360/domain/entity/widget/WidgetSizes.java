/*
 * Widget footprints, which Gson reads and writes as the strings "2x1", "4x1" and "4x2".
 */
package com.talrilio.weather360.domain.entity.widget;

import com.google.gson.annotations.SerializedName;

public enum WidgetSizes {
    @SerializedName("2x1")
    Widget_2x1,
    @SerializedName("4x1")
    Widget_4x1,
    @SerializedName("4x2")
    Widget_4x2
}
