/*
 * Maps weather animation types onto the layer and background lists held by an AnimationLayers
 * object. getLayersFor picks one type's layer list through the assets. getBackgroundLists and
 * getAllLayerLists gather every type's list into a single outer list, both in the same twenty-type
 * order, so index i names the same weather type in each.
 */
package com.talrilio.weather.animation.actors

import com.talrilio.weather.animation.assets.AnimationAssets
import com.talrilio.weather.animation.common.model.AnimationLayers
import com.talrilio.weather.animation.common.model.AnimationsType
import com.talrilio.weather.animation.common.model.Layer

/**
 * Builds a new outer list of references to the twenty background name lists in a fixed order:
 * clear, cloudy, partly cloudy, rainy, rainy with thunder, snowy, snowy with thunder, foggy, windy
 * and thunderstorm, each with day before night. Index 0 is clear day and index 19 is thunderstorm
 * night.
 */
fun getBackgroundLists(animationLayers: AnimationLayers) = arrayListOf<ArrayList<String>>().apply {
    add(animationLayers.clearDayBg)
    add(animationLayers.clearNightBg)
    add(animationLayers.cloudyDayBg)
    add(animationLayers.cloudyNightBg)
    add(animationLayers.partlyCloudyDayBg)
    add(animationLayers.partlyCloudyNightBg)
    add(animationLayers.rainyDayBg)
    add(animationLayers.rainyNightBg)
    add(animationLayers.rainyWithThunderDayBg)
    add(animationLayers.rainyWithThunderNightBg)
    add(animationLayers.snowyDayBg)
    add(animationLayers.snowyNightBg)
    add(animationLayers.snowyWithThunderDayBg)
    add(animationLayers.snowyWithThunderNightBg)

    // The last six entries follow the fourteen above, and their order must match getAllLayerLists
    // so that the indexes of the two lists stay paired.
    add(animationLayers.foggyDayBg)
    add(animationLayers.foggyNightBg)
    add(animationLayers.windyDayBg)
    add(animationLayers.windyNightBg)
    add(animationLayers.thunderstormDayBg)
    add(animationLayers.thunderstormNightBg)
}

/**
 * Returns the layer list for one type, calling getLayers on the assets for each lookup. Any
 * AnimationsType value not listed in a branch gets the clear-day layers.
 */
fun getLayersFor(animationType: AnimationsType, animationAssets: AnimationAssets): ArrayList<Layer> {
    return when (animationType) {
        AnimationsType.CLEAR_DAY ->
            animationAssets.getLayers().clearDayLayers
        AnimationsType.CLEAR_NIGHT ->
            animationAssets.getLayers().clearNightLayers
        AnimationsType.CLOUDY_DAY ->
            animationAssets.getLayers().cloudyDayLayers
        AnimationsType.CLOUDY_NIGHT ->
            animationAssets.getLayers().cloudyNightLayers
        AnimationsType.PARTLY_CLOUDY_DAY ->
            animationAssets.getLayers().partlyCloudyDayLayers
        AnimationsType.PARTLY_CLOUDY_NIGHT ->
            animationAssets.getLayers().partlyCloudyNightLayers
        AnimationsType.RAINY_DAY ->
            animationAssets.getLayers().rainyDayLayers
        AnimationsType.RAINY_NIGHT ->
            animationAssets.getLayers().rainyNightLayers
        AnimationsType.RAINY_WITH_THUNDER_DAY ->
            animationAssets.getLayers().rainyWithThunderDayLayers
        AnimationsType.RAINY_WITH_THUNDER_NIGHT ->
            animationAssets.getLayers().rainyWithThunderNightLayers
        AnimationsType.SNOWY_DAY ->
            animationAssets.getLayers().snowyDayLayers
        AnimationsType.SNOWY_NIGHT ->
            animationAssets.getLayers().snowyNightLayers
        AnimationsType.SNOWY_WITH_THUNDER_DAY ->
            animationAssets.getLayers().snowyWithThunderDayLayers
        AnimationsType.SNOWY_WITH_THUNDER_NIGHT ->
            animationAssets.getLayers().snowyWithThunderNightLayers

        AnimationsType.FOGGY_DAY ->
            animationAssets.getLayers().foggyDayLayers
        AnimationsType.FOGGY_NIGHT ->
            animationAssets.getLayers().foggyNightLayers
        AnimationsType.WINDY_DAY ->
            animationAssets.getLayers().windyDayLayers
        AnimationsType.WINDY_NIGHT ->
            animationAssets.getLayers().windyNightLayers
        AnimationsType.THUNDERSTORM_DAY ->
            animationAssets.getLayers().thunderstormDayLayers
        AnimationsType.THUNDERSTORM_NIGHT ->
            animationAssets.getLayers().thunderstormNightLayers

        else -> animationAssets.getLayers().clearDayLayers
    }
}


/**
 * Collects the twenty layer lists in the same order as getBackgroundLists, so the background names
 * and the layers at index i belong to one weather type. For example, index 9 is rainy with thunder
 * at night in both.
 */
fun getAllLayerLists(animationLayers: AnimationLayers) =
    arrayListOf<ArrayList<Layer>>().apply {
        add(animationLayers.clearDayLayers)
        add(animationLayers.clearNightLayers)
        add(animationLayers.cloudyDayLayers)
        add(animationLayers.cloudyNightLayers)
        add(animationLayers.partlyCloudyDayLayers)
        add(animationLayers.partlyCloudyNightLayers)
        add(animationLayers.rainyDayLayers)
        add(animationLayers.rainyNightLayers)
        add(animationLayers.rainyWithThunderDayLayers)
        add(animationLayers.rainyWithThunderNightLayers)
        add(animationLayers.snowyDayLayers)
        add(animationLayers.snowyNightLayers)
        add(animationLayers.snowyWithThunderDayLayers)
        add(animationLayers.snowyWithThunderNightLayers)

        // Foggy, windy and thunderstorm sit in the same positions as in getBackgroundLists; moving
        // them in only one function breaks the pairing.
        add(animationLayers.foggyDayLayers)
        add(animationLayers.foggyNightLayers)
        add(animationLayers.windyDayLayers)
        add(animationLayers.windyNightLayers)
        add(animationLayers.thunderstormDayLayers)
        add(animationLayers.thunderstormNightLayers)
    }
