package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a drop spawns: in layer units as read from "points", in screen units once placed. Pooled,
 * so both fields are mutable.
 */
public class SpawnPoint {

    @SerializedName("x")
    private float x;
    @SerializedName("y")
    private float y;

    public SpawnPoint() {
    }

    public SpawnPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
