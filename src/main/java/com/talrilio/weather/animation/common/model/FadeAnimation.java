/*
 * Holds the parameters of one fade effect as Gson reads them from JSON: a target value, a
 * duration, a start delay, a delay between repeats, a repeat count and a reverse flag. The class
 * only stores these values and exposes them through paired getters and setters, while units and
 * the meaning of the counts are set by whatever code runs the fade.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

public class FadeAnimation {
    @SerializedName("to")
    private double to;
    @SerializedName("duration")
    private int duration;
    /**
     * The JSON keys are hyphenated, such as start-delay, while the fields are camel case, so the
     * SerializedName strings, not the field names, must match the data.
     */
    @SerializedName("start-delay")
    private int startDelay;
    @SerializedName("repeat-delay")
    private int repeatDelay;
    /**
     * Primitive fields default to 0 or false when their key is missing, so an absent repeat-count
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("repeat-count")
    private int repeatCount;
    @SerializedName("reverse-mode")
    private boolean reverseMode;

    public FadeAnimation() {
    }

    public FadeAnimation(
            double to,
            int duration,
            int startDelay,
            int repeatDelay,
            int repeatCount,
            boolean reverseMode) {
        this.to = to;
        this.duration = duration;
        this.startDelay = startDelay;
        this.repeatDelay = repeatDelay;
        this.repeatCount = repeatCount;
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

    public double getTo() {
        return to;
    }

    public boolean isReverseMode() {
        return reverseMode;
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

    public void setTo(double to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return "FadeAnimation{" +
                "to=" + to +
                ", duration=" + duration +
                ", startDelay=" + startDelay +
                ", repeatDelay=" + repeatDelay +
                ", repeatCount=" + repeatCount +
                ", reverseMode=" + reverseMode +
                '}';
    }
}
