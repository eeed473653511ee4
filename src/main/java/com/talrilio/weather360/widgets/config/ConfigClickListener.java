/*
 * Turns each click into a call on the configuration activity, passing the clicked view to
 * onFabClicked; the listener holds only the activity given to create.
 */
package com.talrilio.weather360.widgets.config;

import android.view.View;


final class ConfigClickListener implements View.OnClickListener {
    private final WidgetConfigActivity activity;

    private ConfigClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WidgetConfigActivity activity) {
        return new ConfigClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onFabClicked(view);
    }
}
