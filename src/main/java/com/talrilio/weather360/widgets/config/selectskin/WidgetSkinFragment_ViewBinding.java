/*
 * Butter Knife view binding for the skin fragment: the constructor looks up the opacity seek bar,
 * two color circles and the skin list inside source and writes them into the fragment's fields,
 * then wires taps on the two color layouts to the fragment's chooser methods. unbind() reverses
 * every step and may be called once per binding.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.materialpreferences.CircleView;
import com.talrilio.weatherwiz.R;

public class WidgetSkinFragment_ViewBinding<T extends WidgetSkinFragment> implements Unbinder {
    protected T target;

    private View backgroundColorLayoutView;

    private View textColorLayoutView;

    public WidgetSkinFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, using the quoted description in the message.
        target.opacitySeekbar = Utils.findRequiredViewAsType(source, R.id.skin_opacity, "field 'opacitySeekbar'", SeekBar.class);
        target.widgetBackgroundColor = Utils.findRequiredViewAsType(source, R.id.widget_background_color, "field 'widgetBackgroundColor'", CircleView.class);
        target.widgetTextColor = Utils.findRequiredViewAsType(source, R.id.widget_text_color, "field 'widgetTextColor'", CircleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_widget_skin_container, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.widget_background_color_layout, "method 'showBackgroundColorChooser'");
        // Kept in a field so unbind() can remove the listener from this exact view.
        backgroundColorLayoutView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap opens the
        // chooser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBackgroundColorChooser();
            }
        });
        view = Utils.findRequiredView(source, R.id.widget_text_color_layout, "method 'showTextColorChooser'");
        textColorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTextColorChooser();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.opacitySeekbar = null;
        target.widgetBackgroundColor = null;
        target.widgetTextColor = null;
        target.recyclerView = null;

        backgroundColorLayoutView.setOnClickListener(null);
        backgroundColorLayoutView = null;
        textColorLayoutView.setOnClickListener(null);
        textColorLayoutView = null;

        // Nulling target last is what makes a repeated unbind() fail at the check above.
        this.target = null;
    }
}
