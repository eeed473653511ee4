/*
 * Inflates the 2x1 placeholder layout from the app's package, binding no data and setting no click
 * handlers.
 */
package com.talrilio.weather360.widgets.views.nocity;

import android.content.Context;
import android.widget.RemoteViews;

import com.talrilio.weatherwiz.R;

public class Widget2x1NoCity extends RemoteViews {
    public Widget2x1NoCity(Context context) {
        super(context.getPackageName(), R.layout.widget_2x1_no_city);
    }
}
