/*
 * Connects a MyThemesShowcaseAdapter.ViewHolder to its item view. The constructor looks up the
 * preview, name and selection icon by id, stores them in the holder's fields, and routes taps on
 * the whole theme item to selectTheme. unbind reverses this only once: afterwards the holder's
 * view fields are null, and a second call throws.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class MyThemesShowcaseAdapter$ViewHolder_ViewBinding<T extends MyThemesShowcaseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    private View themeView;

    public MyThemesShowcaseAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.selectIcon = Utils.findRequiredViewAsType(source, R.id.ic_selected_theme, "field 'selectIcon'", ImageView.class);
        // The description string names selectTheme, so a layout without this view fails with a
        // message saying which handler could not be wired.
        themeView = Utils.findRequiredView(source, R.id.my_theme, "method 'selectTheme'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // runs selectTheme only once.
        themeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTheme();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preview = null;
        target.name = null;
        target.selectIcon = null;

        // The listener is removed before the field is cleared, so a later tap on the view no
        // longer reaches the released holder.
        themeView.setOnClickListener(null);
        themeView = null;

        this.target = null;
    }
}
