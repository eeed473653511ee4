/*
 * Holds the settings of a horizontal spawn effect as Gson reads them from JSON, mapping hyphenated
 * keys such as "to-right" onto fields. It only stores and returns values and runs no animation
 * itself. Because Gson uses the public no-argument constructor, any key missing from the JSON
 * keeps the field initializer below.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HorizontalSpawnAnimation {

    @SerializedName("to-right")
    private boolean toRight = false;
    @SerializedName("init-values")
    private ArrayList<Entity> initialValues = null;
    @SerializedName("spawn-only-on-bounds")
    private boolean spawnOnlyReachBounds = false;
    @SerializedName("left-bound")
    private float leftBound = -1;
    @SerializedName("right-bound")
    private float rightBound = -1;
    /**
     * Interval and speed have no initializer and read 0 when their keys are missing.
     */
    @SerializedName("interval")
    private int interval;
    @SerializedName("speed")
    private double speed;


    public HorizontalSpawnAnimation() {
    }

    /**
     * Arguments come in a different order from the fields, with interval and speed before the
     * list; the list is stored as passed, so the caller and this object share it.
     */
    public HorizontalSpawnAnimation(boolean toRight, int interval, double speed, ArrayList<Entity> initialValues,
                                    boolean spawnOnlyReachBounds, float leftBound, float rightBound) {
        this.toRight = toRight;
        this.interval = interval;
        this.speed = speed;
        this.initialValues = initialValues;
        this.spawnOnlyReachBounds = spawnOnlyReachBounds;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
    }

    public ArrayList<Entity> getInitialValues() {
        return initialValues;
    }

    public int getInterval() {
        return interval;
    }

    public float getLeftBound() {
        return leftBound;
    }

    public float getRightBound() {
        return rightBound;
    }

    public double getSpeed() {
        return speed;
    }

    public boolean isSpawnOnlyReachBounds() {
        return spawnOnlyReachBounds;
    }

    public boolean isToRight() {
        return toRight;
    }

    public void setInitialValues(ArrayList<Entity> initialValues) {
        this.initialValues = initialValues;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLeftBound(float leftBound) {
        this.leftBound = leftBound;
    }

    public void setRightBound(float rightBound) {
        this.rightBound = rightBound;
    }

    public void setSpawnOnlyReachBounds(boolean spawnOnlyReachBounds) {
        this.spawnOnlyReachBounds = spawnOnlyReachBounds;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setToRight(boolean toRight) {
        this.toRight = toRight;
    }

    @Override
    public String toString() {
        return "HorizontalSpawnAnimation{" +
                "toRight=" + toRight +
                ", interval=" + interval +
                ", speed=" + speed +
                ", initialValues=" + initialValues +
                '}';
    }

}
