/*
 * Holds two lists for each weather condition and for day or night, which Gson fills from one JSON
 * object: a list of Layer objects and a list of background strings. Twenty keys of the form
 * condition-day or condition-night map to Layer lists, across ten conditions. The same twenty keys
 * with a -bg suffix map to String lists. Nothing here picks a list for a given condition, so
 * callers choose the getter themselves, and any key missing from the JSON leaves its field null.
 * The two static multipliers sit beside the data but take no part in parsing.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Neither equals, hashCode nor toString is overridden, so two instances parsed from identical JSON
 * compare by identity and print as the default Object string.
 */
public class AnimationLayers {
    /**
     * The hyphenated SerializedName strings, not the Java field names, are what must match the
     * JSON, so renaming a field is harmless while editing one of these strings stops the matching
     * key from being read.
     */
    @SerializedName("clear-day")
    private ArrayList<Layer> clearDayLayers = null;
    @SerializedName("clear-night")
    private ArrayList<Layer> clearNightLayers = null;
    @SerializedName("cloudy-day")
    private ArrayList<Layer> cloudyDayLayers = null;
    @SerializedName("cloudy-night")
    private ArrayList<Layer> cloudyNightLayers = null;
    /**
     * The condition part of a key can itself contain hyphens, as in partly-cloudy-day, so only the
     * trailing -day or -night marks the time of day.
     */
    @SerializedName("partly-cloudy-day")
    private ArrayList<Layer> partlyCloudyDayLayers = null;
    @SerializedName("partly-cloudy-night")
    private ArrayList<Layer> partlyCloudyNightLayers = null;
    @SerializedName("rainy-day")
    private ArrayList<Layer> rainyDayLayers = null;
    @SerializedName("rainy-night")
    private ArrayList<Layer> rainyNightLayers = null;
    /**
     * rainy-with-thunder, snowy-with-thunder and thunderstorm are three separate keys; JSON that
     * supplies only thunderstorm leaves both with-thunder fields null, because nothing here falls
     * back from one to another.
     */
    @SerializedName("rainy-with-thunder-day")
    private ArrayList<Layer> rainyWithThunderDayLayers = null;
    @SerializedName("rainy-with-thunder-night")
    private ArrayList<Layer> rainyWithThunderNightLayers = null;
    @SerializedName("snowy-day")
    private ArrayList<Layer> snowyDayLayers = null;
    @SerializedName("snowy-night")
    private ArrayList<Layer> snowyNightLayers = null;
    @SerializedName("snowy-with-thunder-day")
    private ArrayList<Layer> snowyWithThunderDayLayers = null;
    @SerializedName("snowy-with-thunder-night")
    private ArrayList<Layer> snowyWithThunderNightLayers = null;
    @SerializedName("foggy-day")
    private ArrayList<Layer> foggyDayLayers = null;
    @SerializedName("foggy-night")
    private ArrayList<Layer> foggyNightLayers = null;
    @SerializedName("windy-day")
    private ArrayList<Layer> windyDayLayers = null;
    @SerializedName("windy-night")
    private ArrayList<Layer> windyNightLayers = null;
    @SerializedName("thunderstorm-day")
    private ArrayList<Layer> thunderstormDayLayers = null;
    @SerializedName("thunderstorm-night")
    private ArrayList<Layer> thunderstormNightLayers = null;

    /**
     * Background lists hold plain strings rather than Layer objects, and what each string names is
     * left to the code that reads them. Each -bg key pairs with the layer key for the same
     * condition and time of day, but the two are independent fields, so either may be present
     * without the other.
     */
    @SerializedName("clear-day-bg")
    private ArrayList<String> clearDayBg = null;
    @SerializedName("clear-night-bg")
    private ArrayList<String> clearNightBg = null;
    @SerializedName("cloudy-day-bg")
    private ArrayList<String> cloudyDayBg = null;
    @SerializedName("cloudy-night-bg")
    private ArrayList<String> cloudyNightBg = null;
    @SerializedName("partly-cloudy-day-bg")
    private ArrayList<String> partlyCloudyDayBg = null;
    @SerializedName("partly-cloudy-night-bg")
    private ArrayList<String> partlyCloudyNightBg = null;
    @SerializedName("rainy-day-bg")
    private ArrayList<String> rainyDayBg = null;
    @SerializedName("rainy-night-bg")
    private ArrayList<String> rainyNightBg = null;
    @SerializedName("rainy-with-thunder-day-bg")
    private ArrayList<String> rainyWithThunderDayBg = null;
    @SerializedName("rainy-with-thunder-night-bg")
    private ArrayList<String> rainyWithThunderNightBg = null;
    @SerializedName("snowy-day-bg")
    private ArrayList<String> snowyDayBg = null;
    @SerializedName("snowy-night-bg")
    private ArrayList<String> snowyNightBg = null;
    @SerializedName("snowy-with-thunder-day-bg")
    private ArrayList<String> snowyWithThunderDayBg = null;
    @SerializedName("snowy-with-thunder-night-bg")
    private ArrayList<String> snowyWithThunderNightBg = null;
    @SerializedName("foggy-day-bg")
    private ArrayList<String> foggyDayBg = null;
    @SerializedName("foggy-night-bg")
    private ArrayList<String> foggyNightBg = null;
    @SerializedName("windy-day-bg")
    private ArrayList<String> windyDayBg = null;
    @SerializedName("windy-night-bg")
    private ArrayList<String> windyNightBg = null;
    @SerializedName("thunderstorm-day-bg")
    private ArrayList<String> thunderstormDayBg = null;
    @SerializedName("thunderstorm-night-bg")
    private ArrayList<String> thunderstormNightBg = null;

    /**
     * Being static, this is skipped by Gson in both reading and writing, so no JSON key can change
     * it. The width and height multipliers share the value 1.7f but are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final float MIN_WIDTH_MULTIPLIER = 1.7f;
    public static final float MIN_HEIGHT_MULTIPLIER = 1.7f;

    /**
     * Gson can build instances through this constructor, after which every field keeps its null
     * initializer until a matching key is read; an object created here directly, without parsing,
     * has all forty lists null.
     */
    public AnimationLayers() {
    }

    /**
     * Takes all forty lists by position: first the twenty layer lists, then the twenty background
     * lists, each group in the same condition order as the fields. Because every parameter in a
     * group has the same type, swapping two arguments still compiles and silently attaches data to
     * the wrong condition.
     */
    public AnimationLayers(
            ArrayList<Layer> clearDayLayers,
            ArrayList<Layer> clearNightLayers,
            ArrayList<Layer> cloudyDayLayers,
            ArrayList<Layer> cloudyNightLayers,
            ArrayList<Layer> partlyCloudyDayLayers,
            ArrayList<Layer> partlyCloudyNightLayers,
            ArrayList<Layer> rainyDayLayers,
            ArrayList<Layer> rainyNightLayers,
            ArrayList<Layer> rainyWithThunderDayLayers,
            ArrayList<Layer> rainyWithThunderNightLayers,
            ArrayList<Layer> snowyDayLayers,
            ArrayList<Layer> snowyNightLayers,
            ArrayList<Layer> snowyWithThunderDayLayers,
            ArrayList<Layer> snowyWithThunderNightLayers,
            ArrayList<Layer> foggyDayLayers,
            ArrayList<Layer> foggyNightLayers,
            ArrayList<Layer> windyDayLayers,
            ArrayList<Layer> windyNightLayers,
            ArrayList<Layer> thunderstormDayLayers,
            ArrayList<Layer> thunderstormNightLayers,
            ArrayList<String> clearDayBg,
            ArrayList<String> clearNightBg,
            ArrayList<String> cloudyDayBg,
            ArrayList<String> cloudyNightBg,
            ArrayList<String> partlyCloudyDayBg,
            ArrayList<String> partlyCloudyNightBg,
            ArrayList<String> rainyDayBg,
            ArrayList<String> rainyNightBg,
            ArrayList<String> rainyWithThunderDayBg,
            ArrayList<String> rainyWithThunderNightBg,
            ArrayList<String> snowyDayBg,
            ArrayList<String> snowyNightBg,
            ArrayList<String> snowyWithThunderDayBg,
            ArrayList<String> snowyWithThunderNightBg,
            ArrayList<String> foggyDayBg,
            ArrayList<String> foggyNightBg,
            ArrayList<String> windyDayBg,
            ArrayList<String> windyNightBg,
            ArrayList<String> thunderstormDayBg,
            ArrayList<String> thunderstormNightBg) {
        // Each argument is stored as given, with no copy and no null check, so the caller and this
        // object share the same list instances from here on.
        this.clearDayLayers = clearDayLayers;
        this.clearNightLayers = clearNightLayers;
        this.cloudyDayLayers = cloudyDayLayers;
        this.cloudyNightLayers = cloudyNightLayers;
        this.partlyCloudyDayLayers = partlyCloudyDayLayers;
        this.partlyCloudyNightLayers = partlyCloudyNightLayers;
        this.rainyDayLayers = rainyDayLayers;
        this.rainyNightLayers = rainyNightLayers;
        this.rainyWithThunderDayLayers = rainyWithThunderDayLayers;
        this.rainyWithThunderNightLayers = rainyWithThunderNightLayers;
        this.snowyDayLayers = snowyDayLayers;
        this.snowyNightLayers = snowyNightLayers;
        this.snowyWithThunderDayLayers = snowyWithThunderDayLayers;
        this.snowyWithThunderNightLayers = snowyWithThunderNightLayers;
        this.foggyDayLayers = foggyDayLayers;
        this.foggyNightLayers = foggyNightLayers;
        this.windyDayLayers = windyDayLayers;
        this.windyNightLayers = windyNightLayers;
        this.thunderstormDayLayers = thunderstormDayLayers;
        this.thunderstormNightLayers = thunderstormNightLayers;
        this.clearDayBg = clearDayBg;
        this.clearNightBg = clearNightBg;
        this.cloudyDayBg = cloudyDayBg;
        this.cloudyNightBg = cloudyNightBg;
        this.partlyCloudyDayBg = partlyCloudyDayBg;
        this.partlyCloudyNightBg = partlyCloudyNightBg;
        this.rainyDayBg = rainyDayBg;
        this.rainyNightBg = rainyNightBg;
        this.rainyWithThunderDayBg = rainyWithThunderDayBg;
        this.rainyWithThunderNightBg = rainyWithThunderNightBg;
        this.snowyDayBg = snowyDayBg;
        this.snowyNightBg = snowyNightBg;
        this.snowyWithThunderDayBg = snowyWithThunderDayBg;
        this.snowyWithThunderNightBg = snowyWithThunderNightBg;
        this.foggyDayBg = foggyDayBg;
        this.foggyNightBg = foggyNightBg;
        this.windyDayBg = windyDayBg;
        this.windyNightBg = windyNightBg;
        this.thunderstormDayBg = thunderstormDayBg;
        this.thunderstormNightBg = thunderstormNightBg;
    }

    /**
     * Getters are ordered alphabetically by condition, with the -bg getter before the layer
     * getter. Each returns the field itself, which is null when the key was absent and otherwise
     * the very list held here, so adding to or removing from the result changes this object.
     */
    public ArrayList<String> getClearDayBg() {
        return clearDayBg;
    }

    public ArrayList<Layer> getClearDayLayers() {
        return clearDayLayers;
    }

    public ArrayList<String> getClearNightBg() {
        return clearNightBg;
    }

    public ArrayList<Layer> getClearNightLayers() {
        return clearNightLayers;
    }

    public ArrayList<String> getCloudyDayBg() {
        return cloudyDayBg;
    }

    public ArrayList<Layer> getCloudyDayLayers() {
        return cloudyDayLayers;
    }

    public ArrayList<String> getCloudyNightBg() {
        return cloudyNightBg;
    }

    public ArrayList<Layer> getCloudyNightLayers() {
        return cloudyNightLayers;
    }

    public ArrayList<String> getFoggyDayBg() {
        return foggyDayBg;
    }

    public ArrayList<Layer> getFoggyDayLayers() {
        return foggyDayLayers;
    }

    public ArrayList<String> getFoggyNightBg() {
        return foggyNightBg;
    }

    public ArrayList<Layer> getFoggyNightLayers() {
        return foggyNightLayers;
    }

    public ArrayList<String> getPartlyCloudyDayBg() {
        return partlyCloudyDayBg;
    }

    public ArrayList<Layer> getPartlyCloudyDayLayers() {
        return partlyCloudyDayLayers;
    }

    public ArrayList<String> getPartlyCloudyNightBg() {
        return partlyCloudyNightBg;
    }

    public ArrayList<Layer> getPartlyCloudyNightLayers() {
        return partlyCloudyNightLayers;
    }

    public ArrayList<String> getRainyDayBg() {
        return rainyDayBg;
    }

    public ArrayList<Layer> getRainyDayLayers() {
        return rainyDayLayers;
    }

    public ArrayList<String> getRainyNightBg() {
        return rainyNightBg;
    }

    public ArrayList<Layer> getRainyNightLayers() {
        return rainyNightLayers;
    }

    public ArrayList<String> getRainyWithThunderDayBg() {
        return rainyWithThunderDayBg;
    }

    public ArrayList<Layer> getRainyWithThunderDayLayers() {
        return rainyWithThunderDayLayers;
    }

    public ArrayList<String> getRainyWithThunderNightBg() {
        return rainyWithThunderNightBg;
    }

    public ArrayList<Layer> getRainyWithThunderNightLayers() {
        return rainyWithThunderNightLayers;
    }

    public ArrayList<String> getSnowyDayBg() {
        return snowyDayBg;
    }

    public ArrayList<Layer> getSnowyDayLayers() {
        return snowyDayLayers;
    }

    public ArrayList<String> getSnowyNightBg() {
        return snowyNightBg;
    }

    public ArrayList<Layer> getSnowyNightLayers() {
        return snowyNightLayers;
    }

    public ArrayList<String> getSnowyWithThunderDayBg() {
        return snowyWithThunderDayBg;
    }

    public ArrayList<Layer> getSnowyWithThunderDayLayers() {
        return snowyWithThunderDayLayers;
    }

    public ArrayList<String> getSnowyWithThunderNightBg() {
        return snowyWithThunderNightBg;
    }

    public ArrayList<Layer> getSnowyWithThunderNightLayers() {
        return snowyWithThunderNightLayers;
    }

    /**
     * Returns only what the thunderstorm-day-bg key held; a caller that also wants
     * rain-with-thunder backgrounds must use the rainy-with-thunder getters, since nothing here
     * merges them.
     */
    public ArrayList<String> getThunderstormDayBg() {
        return thunderstormDayBg;
    }

    public ArrayList<Layer> getThunderstormDayLayers() {
        return thunderstormDayLayers;
    }

    public ArrayList<String> getThunderstormNightBg() {
        return thunderstormNightBg;
    }

    public ArrayList<Layer> getThunderstormNightLayers() {
        return thunderstormNightLayers;
    }

    public ArrayList<String> getWindyDayBg() {
        return windyDayBg;
    }

    public ArrayList<Layer> getWindyDayLayers() {
        return windyDayLayers;
    }

    public ArrayList<String> getWindyNightBg() {
        return windyNightBg;
    }

    public ArrayList<Layer> getWindyNightLayers() {
        return windyNightLayers;
    }

    /**
     * Setters replace the whole list reference, null included, and are the only way besides the
     * constructors to change which list a condition uses. No validation is done, so passing null
     * here makes the matching getter return null.
     */
    public void setClearDayBg(ArrayList<String> clearDayBg) {
        this.clearDayBg = clearDayBg;
    }

    public void setClearDayLayers(ArrayList<Layer> clearDayLayers) {
        this.clearDayLayers = clearDayLayers;
    }

    public void setClearNightBg(ArrayList<String> clearNightBg) {
        this.clearNightBg = clearNightBg;
    }

    public void setClearNightLayers(ArrayList<Layer> clearNightLayers) {
        this.clearNightLayers = clearNightLayers;
    }

    public void setCloudyDayBg(ArrayList<String> cloudyDayBg) {
        this.cloudyDayBg = cloudyDayBg;
    }

    public void setCloudyDayLayers(ArrayList<Layer> cloudyDayLayers) {
        this.cloudyDayLayers = cloudyDayLayers;
    }

    public void setCloudyNightBg(ArrayList<String> cloudyNightBg) {
        this.cloudyNightBg = cloudyNightBg;
    }

    public void setCloudyNightLayers(ArrayList<Layer> cloudyNightLayers) {
        this.cloudyNightLayers = cloudyNightLayers;
    }

    public void setFoggyDayBg(ArrayList<String> foggyDayBg) {
        this.foggyDayBg = foggyDayBg;
    }

    public void setFoggyDayLayers(ArrayList<Layer> foggyDayLayers) {
        this.foggyDayLayers = foggyDayLayers;
    }

    public void setFoggyNightBg(ArrayList<String> foggyNightBg) {
        this.foggyNightBg = foggyNightBg;
    }

    public void setFoggyNightLayers(ArrayList<Layer> foggyNightLayers) {
        this.foggyNightLayers = foggyNightLayers;
    }

    public void setPartlyCloudyDayBg(ArrayList<String> partlyCloudyDayBg) {
        this.partlyCloudyDayBg = partlyCloudyDayBg;
    }

    public void setPartlyCloudyDayLayers(ArrayList<Layer> partlyCloudyDayLayers) {
        this.partlyCloudyDayLayers = partlyCloudyDayLayers;
    }

    public void setPartlyCloudyNightBg(ArrayList<String> partlyCloudyNightBg) {
        this.partlyCloudyNightBg = partlyCloudyNightBg;
    }

    public void setPartlyCloudyNightLayers(ArrayList<Layer> partlyCloudyNightLayers) {
        this.partlyCloudyNightLayers = partlyCloudyNightLayers;
    }

    public void setRainyDayBg(ArrayList<String> rainyDayBg) {
        this.rainyDayBg = rainyDayBg;
    }

    public void setRainyDayLayers(ArrayList<Layer> rainyDayLayers) {
        this.rainyDayLayers = rainyDayLayers;
    }

    public void setRainyNightBg(ArrayList<String> rainyNightBg) {
        this.rainyNightBg = rainyNightBg;
    }

    public void setRainyNightLayers(ArrayList<Layer> rainyNightLayers) {
        this.rainyNightLayers = rainyNightLayers;
    }

    public void setRainyWithThunderDayBg(ArrayList<String> rainyWithThunderDayBg) {
        this.rainyWithThunderDayBg = rainyWithThunderDayBg;
    }

    public void setRainyWithThunderDayLayers(ArrayList<Layer> rainyWithThunderDayLayers) {
        this.rainyWithThunderDayLayers = rainyWithThunderDayLayers;
    }

    public void setRainyWithThunderNightBg(ArrayList<String> rainyWithThunderNightBg) {
        this.rainyWithThunderNightBg = rainyWithThunderNightBg;
    }

    public void setRainyWithThunderNightLayers(ArrayList<Layer> rainyWithThunderNightLayers) {
        this.rainyWithThunderNightLayers = rainyWithThunderNightLayers;
    }

    public void setSnowyDayBg(ArrayList<String> snowyDayBg) {
        this.snowyDayBg = snowyDayBg;
    }

    public void setSnowyDayLayers(ArrayList<Layer> snowyDayLayers) {
        this.snowyDayLayers = snowyDayLayers;
    }

    public void setSnowyNightBg(ArrayList<String> snowyNightBg) {
        this.snowyNightBg = snowyNightBg;
    }

    public void setSnowyNightLayers(ArrayList<Layer> snowyNightLayers) {
        this.snowyNightLayers = snowyNightLayers;
    }

    public void setSnowyWithThunderDayBg(ArrayList<String> snowyWithThunderDayBg) {
        this.snowyWithThunderDayBg = snowyWithThunderDayBg;
    }

    public void setSnowyWithThunderDayLayers(ArrayList<Layer> snowyWithThunderDayLayers) {
        this.snowyWithThunderDayLayers = snowyWithThunderDayLayers;
    }

    public void setSnowyWithThunderNightBg(ArrayList<String> snowyWithThunderNightBg) {
        this.snowyWithThunderNightBg = snowyWithThunderNightBg;
    }

    public void setSnowyWithThunderNightLayers(ArrayList<Layer> snowyWithThunderNightLayers) {
        this.snowyWithThunderNightLayers = snowyWithThunderNightLayers;
    }

    public void setThunderstormDayBg(ArrayList<String> thunderstormDayBg) {
        this.thunderstormDayBg = thunderstormDayBg;
    }

    public void setThunderstormDayLayers(ArrayList<Layer> thunderstormDayLayers) {
        this.thunderstormDayLayers = thunderstormDayLayers;
    }

    public void setThunderstormNightBg(ArrayList<String> thunderstormNightBg) {
        this.thunderstormNightBg = thunderstormNightBg;
    }

    public void setThunderstormNightLayers(ArrayList<Layer> thunderstormNightLayers) {
        this.thunderstormNightLayers = thunderstormNightLayers;
    }

    public void setWindyDayBg(ArrayList<String> windyDayBg) {
        this.windyDayBg = windyDayBg;
    }

    public void setWindyDayLayers(ArrayList<Layer> windyDayLayers) {
        this.windyDayLayers = windyDayLayers;
    }

    public void setWindyNightBg(ArrayList<String> windyNightBg) {
        this.windyNightBg = windyNightBg;
    }

    /**
     * Like every setter here, this replaces only the layer list; the windy-night background list
     * changes only through setWindyNightBg.
     */
    public void setWindyNightLayers(ArrayList<Layer> windyNightLayers) {
        this.windyNightLayers = windyNightLayers;
    }
}
