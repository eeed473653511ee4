/*
 * Builds the settings for a widget from its id, its type, a CityWidget wrapping the chosen city, a
 * background color, white text, a float value picked per type, and the snapshot id. Colors are
 * resolved from resources on every call, and each call creates a new WidgetInfo and a new
 * CityWidget.
 */
package com.talrilio.weather360.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weatherwiz.R;

public class WidgetInfoFactory {

    public static WidgetInfo createWidgetInfo(Context context,
                                              int appWidgetId,
                                              WidgetTypes types,
                                              City city,
                                              int snapshotId) {

        int textColor = ContextCompat.getColor(context, R.color.white);
        ContextCompat.getColor(context, R.color.black_de);
        int backGroundColor = ContextCompat.getColor(context, R.color.navy_blue);
        int hColor = ContextCompat.getColor(context, R.color.widget_blue);

        // Backgrounds are navy blue for 4x2_2, 4x1_2 and 4x1_19, and widget blue for every other
        // type. The float is 0.2 for 4x2_2 and 4x1_19; 0.5 for 4x2_5 to 4x2_7, 4x1_1 and 2x1_1 to
        // 2x1_3; and 1 for 4x1_2 and every type without its own case.
        switch (types) {
            case Widget_4x2_2:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    backGroundColor, textColor, 0.2f, snapshotId);
            case Widget_4x2_5:
            case Widget_4x2_6:
            case Widget_4x2_7:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    hColor, textColor, 0.5f, snapshotId);
            case Widget_4x1_1:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    hColor, textColor, 0.5f, snapshotId);

            case Widget_4x1_2:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    backGroundColor, textColor, 1f, snapshotId);

            case Widget_2x1_1:
            case Widget_2x1_2:
            case Widget_2x1_3:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    hColor, textColor, 0.5f, snapshotId);
            case Widget_4x1_19:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    backGroundColor, textColor, 0.2f, snapshotId);

            // A type with no case of its own, such as a newly added enum value, gets widget blue
            // with 1.
            default:
                return new WidgetInfo(
                    appWidgetId, types,
                    new CityWidget(city),
                    hColor, textColor, 1f, snapshotId);
        }
    }
}
