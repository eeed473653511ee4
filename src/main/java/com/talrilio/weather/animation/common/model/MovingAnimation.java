/*
 * Holds one movement step for a layer as Gson reads it from JSON: a target position, timing,
 * repeat settings, an easing code and a horizontal-flip flag. A Layer may carry a list of these,
 * and the class only stores the values.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

public class MovingAnimation {

    /**
     * Easing is a plain int code that defaults to 0; nothing here maps the number to a curve.
     */
    @SerializedName("easing")
    private int easing = 0;
    @SerializedName("flip-horizontal")
    private boolean flipHorizontal = false;
    @SerializedName("to-x")
    private double toX;
    /**
     * The JSON key uses a capital Y, "to-Y", unlike "to-x"; Gson matches names exactly, so a file
     * that writes "to-y" leaves toY at 0.
     */
    @SerializedName("to-Y")
    private double toY;
    /**
     * Timing and repeat fields have no initializer and read 0 when their keys are absent.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("start-delay")
    private int startDelay;
    @SerializedName("repeat-delay")
    private int repeatDelay;
    @SerializedName("repeat-count")
    private int repeatCount;
    @SerializedName("reverse-mode")
    private boolean reverseMode;

    public MovingAnimation() {
    }

    /**
     * The parameter order differs from the field order: easing and flipHorizontal come last.
     */
    public MovingAnimation(double toX, double toY, int duration, int startDelay, int repeatDelay, int repeatCount,
                           boolean reverseMode, int easing, boolean flipHorizontal) {
        this.toX = toX;
        this.toY = toY;
        this.duration = duration;
        this.startDelay = startDelay;
        this.repeatDelay = repeatDelay;
        this.repeatCount = repeatCount;
        this.reverseMode = reverseMode;
        this.easing = easing;
        this.flipHorizontal = flipHorizontal;
    }

    public int getDuration() {
        return duration;
    }

    public int getEasing() {
        return easing;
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

    public double getToX() {
        return toX;
    }

    public double getToY() {
        return toY;
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isReverseMode() {
        return reverseMode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEasing(int easing) {
        this.easing = easing;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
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

    public void setToX(double toX) {
        this.toX = toX;
    }

    public void setToY(double toY) {
        this.toY = toY;
    }
}
