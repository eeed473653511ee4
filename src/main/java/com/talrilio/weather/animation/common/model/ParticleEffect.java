package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A layer's particle effect: the effect file in the animation folder. A full-screen effect is
 * stretched over the view; any other is scaled to width (layer units) at the layer's position.
 */
public class ParticleEffect implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("full-screen")
    private boolean fullScreen;
    @SerializedName("width")
    private double width;

    public String getName() {
        return name;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public double getWidth() {
        return width;
    }
}
