/*
 * Contract for drawing weather widgets and icons as bitmaps from a weather status, day of year,
 * time of day and city. Every method returns an observable of pairs whose second member is the
 * Bitmap. The variants differ in their extra arguments: a city id, widget type and width for
 * widgets, and for icons none, a city id, or a change time in milliseconds.
 */
package com.talrilio.weather360.data.icon;

import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

public interface ThemeWidgetRenderer {
    rx.Observable<Pair<Integer,Bitmap>> renderWidget(WeatherStatus weatherStatus,
                           int dayOfYear,
                           int timeOfDay,
                           int cityId,
                           City city,
                           WidgetTypes widgetType,
                           int width);

    rx.Observable<Pair<Integer,Bitmap>> renderIcon(WeatherStatus weatherStatus,
                     int dayOfYear,
                     int timeOfDay,
                     City city);

    rx.Observable<Pair<Integer,Bitmap>> renderIconWithId(WeatherStatus weatherState,
                     int dayOfYear,
                     int timeOfDay,
                     City city,
                     int cityId);

    rx.Observable<Pair<Integer,Bitmap>> renderIconWithTime(WeatherStatus weatherStatus,
            int dayOfYear,
            int timeOfDay,
            City city,
            long changeTimeInMillis);


}
