/*
 * Holds a layer's rotation animation as Gson reads it from JSON: a target angle, duration, start
 * and repeat delays, a repeat count, a direction flag and a reverse flag. It only stores values,
 * and a Layer refers to at most one through its "rotation-animation" key.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

public class RotationAnimation {

    /**
     * Read from the short key "to"; with no initializer, a missing key gives 0.
     */
    @SerializedName("to")
    private double toAngle;
    @SerializedName("duration")
    private int duration;
    @SerializedName("start-delay")
    private int startDelay;
    @SerializedName("repeat-delay")
    private int repeatDelay;
    @SerializedName("repeat-count")
    private int repeatCount;
    /**
     * Direction comes from the key "cw" and is false when that key is absent.
     */
    @SerializedName("cw")
    private boolean clockwise;
    @SerializedName("reverse-mode")
    private boolean reverseMode;


    /**
     * Gson uses this constructor, so fields missing from the JSON stay at Java defaults of 0 and
     * false.
     */
    public RotationAnimation() {
    }

    /**
     * Arguments follow the field declaration order, so they line up with the JSON keys listed
     * above.
     */
    public RotationAnimation(double toAngle, int duration, int startDelay, int repeatDelay, int repeatCount,
                             boolean clockwise, boolean reverseMode) {
        this.toAngle = toAngle;
        this.duration = duration;
        this.startDelay = startDelay;
        this.repeatDelay = repeatDelay;
        this.repeatCount = repeatCount;
        this.clockwise = clockwise;
        this.reverseMode = reverseMode;
    }

    public int getDuration() {
        return duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatDelay() {
        return repeatDelay;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public double getToAngle() {
        return toAngle;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public boolean isReverseMode() {
        return reverseMode;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatDelay(int repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    public void setReverseMode(boolean reverseMode) {
        this.reverseMode = reverseMode;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public void setToAngle(double toAngle) {
        this.toAngle = toAngle;
    }


    @Override
    public String toString() {
        // Prints every field, so a logged value shows the full rotation settings.
        return "RotationAnimation{" +
                "toAngle=" + toAngle +
                ", duration=" + duration +
                ", startDelay=" + startDelay +
                ", repeatDelay=" + repeatDelay +
                ", repeatCount=" + repeatCount +
                ", clockwise=" + clockwise +
                ", reverseMode=" + reverseMode +
                '}';
    }
}
