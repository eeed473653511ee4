/*
 * Butter Knife view binding for the configuration activity: the constructor looks up the app bar,
 * the preview container, the fragment container and the fab by id, and unbind clears those fields.
 */
package com.talrilio.weather360.widgets.config;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class WidgetConfigActivity_ViewBinding<T extends WidgetConfigActivity> implements Unbinder {
    protected T target;

    public WidgetConfigActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or has another type, and names the field in the
        // message.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.widget_config_appbar, "field 'appbar'", ViewGroup.class);
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.widget_preview, "field 'previewImage'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.widget_container, "field 'container'", FrameLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.widget_fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the first call clears it
        // at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appbar = null;
        target.previewImage = null;
        target.container = null;
        target.fab = null;

        this.target = null;
    }
}
