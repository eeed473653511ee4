/*
 * Inflates the 4x2 placeholder layout from the app's package, binding no data and setting no click
 * handlers.
 */
package com.talrilio.weather360.widgets.views.nocity;

import android.content.Context;
import android.widget.RemoteViews;

import com.talrilio.weatherwiz.R;

public class Widget4x2NoCity extends RemoteViews {
    public Widget4x2NoCity(Context context) {
        super(context.getPackageName(), R.layout.widget_4x2_no_city);
    }
}
