/*
 * Connects a StoreAdapter.ThemesVH to a store row. The preview image and title are looked up by id
 * into the holder's fields, and a debounced click listener on the whole item calls buyTheme.
 * unbind detaches the listener and clears the fields and the target, so it can run only once; a
 * second call throws.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public final class StoreAdapter$ThemesVH_ViewBinding implements Unbinder {
    private StoreAdapter.ThemesVH target;

    private View themeView;

    public StoreAdapter$ThemesVH_ViewBinding(final StoreAdapter.ThemesVH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The description string names buyTheme, so a missing item view reports which handler
        // could not be wired.
        themeView = Utils.findRequiredView(source, R.id.theme_item, "method 'buyTheme'");
        themeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyTheme();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAdapter.ThemesVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.title = null;

        // The listener is cleared first so no tap reaches the holder after its fields are gone.
        themeView.setOnClickListener(null);
        themeView = null;

        this.target = null;
    }
}
