/*
 * Describes a repeating drop effect that Gson reads from JSON: a spawn interval, a vertical travel
 * length toY, a speed and a list of spawn points. clone copies these four values and toString
 * prints them, while how they become motion is decided by the code that uses them.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DropSpawnAnimation{

    /**
     * Interval of spawning two sequential elements
     */
    @SerializedName("interval")
    private int interval;
    /**
     * Drop movement length
     */
    @SerializedName("toY")
    private double toY;
    /**
     * Drop speed
     */
    @SerializedName("speed")
    private double speed;
    /**
     * Starts as an empty list, so an object built with the no-argument constructor, or parsed from
     * JSON without a points key, has an empty list rather than null; the four-argument constructor
     * can still store null.
     */
    @SerializedName("points")
    private ArrayList<SpawnPoint> points = new ArrayList<>();

    public DropSpawnAnimation() {
    }

    public DropSpawnAnimation(
            int interval,
            double toY,
            double speed,
            ArrayList<SpawnPoint> points) {
        this.interval = interval;
        this.toY = toY;
        this.speed = speed;
        this.points = points;
    }

    @Override
    public DropSpawnAnimation clone() {
        // The copy is shallow: the new object shares the same points list, so adding or removing
        // points through either object affects both. super.clone is not called, so no Cloneable
        // check applies.
        return new DropSpawnAnimation(interval, toY, speed, points);
    }

    public int getInterval() {
        return interval;
    }

    public ArrayList<SpawnPoint> getPoints() {
        return points;
    }

    public double getSpeed() {
        return speed;
    }

    public double getToY() {
        return toY;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPoints(ArrayList<SpawnPoint> points) {
        this.points = points;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setToY(double toY) {
        this.toY = toY;
    }

    @Override
    public String toString() {
        return "DropSpawnAnimation{" +
                "interval=" + interval +
                ", toY=" + toY +
                ", speed=" + speed +
                ", points=" + points +
                '}';
    }
}
