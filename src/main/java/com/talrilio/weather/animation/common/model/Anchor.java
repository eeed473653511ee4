/*
 * Constants that Gson reads from lowercase JSON strings; TOP_AND_FIT_WIDTH_POSSIBLE is read from
 * "top_fit_width_possible", not from a lowercased form of its own name.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

public enum Anchor {
    @SerializedName("none")
    NONE,
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT,
    @SerializedName("fit_all")
    FIT_ALL,
    @SerializedName("fit_width")
    FIT_WIDTH,
    @SerializedName("top_fit_width_possible")
    TOP_AND_FIT_WIDTH_POSSIBLE;


}
