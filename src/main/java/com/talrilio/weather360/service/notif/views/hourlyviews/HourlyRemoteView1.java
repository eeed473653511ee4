/*
 * Fills the first hourly layout, notif_hourly_view_1, whose root is hourly1_root. setItems stores
 * the list for icon loading. When at least four items exist, it then colors the root and four text
 * cells from per-style preferences and writes a time-over-temperature cell into each.
 */
package com.talrilio.weather360.service.notif.views.hourlyviews;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.service.notif.views.HourlyItem;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;

public class HourlyRemoteView1 extends HourlyRemoteView {


    public HourlyRemoteView1(Context context, ThemeWidgetRenderer renderer, PreferenceStore preferenceStore) {
        super(context, R.layout.notif_hourly_view_1, renderer, preferenceStore);
    }

    @Override
    public void setItems(ArrayList<HourlyItem> items) {
        // Stored before any check, so loadImages sees the list even when the texts below are not
        // written.
        this.items = items;
        // Throws only when both sizes are below 1; a single zero size passes.
        if (timeTextSize < 1 && tempTextSize < 1) {
            throw new RuntimeException("setSizes first", new Throwable());
        }

        // With fewer than four items the colors and texts are left as they were.
        if (items.size() >= 4) {

            // Keys join the prefix with NotificationStyle.Hourly1. When unset, the background
            // defaults to colorForStyle and the text to defaultColor.
            setInt(getViewId(), "setBackgroundColor", prefs.getInt(
                    "pref_notification_back_color_" + NotificationStyle.Hourly1, NotificationColors.colorForStyle(NotificationStyle
                    .Hourly1)));
            int textColor = prefs.getInt(
                    "pref_notification_text_color_" + NotificationStyle.Hourly1, NotificationColors.defaultColor());

            setInt(R.id.text1, "setTextColor", textColor);
            setInt(R.id.text2, "setTextColor", textColor);
            setInt(R.id.text3, "setTextColor", textColor);
            setInt(R.id.text4, "setTextColor", textColor);

            // Each temperature is converted for the unit preference and locale-formatted before
            // formatCell adds the newline and degree sign. For example, "9:00" with 21 in metric
            // mode gives "9:00\n21°".
            setTextViewText(R.id.text1, formatCell(items.get(0).time(), numberFormat.format(convertTemp
                    (items.get(0).temperature()))));
            setTextViewText(R.id.text2, formatCell(items.get(1).time(), numberFormat.format(convertTemp
                    (items.get(1).temperature()))));
            setTextViewText(R.id.text3, formatCell(items.get(2).time(), numberFormat.format(convertTemp
                    (items.get(2).temperature()))));
            setTextViewText(R.id.text4, formatCell(items.get(3).time(), numberFormat.format(convertTemp
                    (items.get(3).temperature()))));

        }
    }

    @Override
    public int getViewId() {
        return R.id.hourly1_root;
    }

}
