/*
 * Connects a StoreAdapter.MyThemesShowcaseVH to its row by finding the nested RecyclerView by id
 * and storing it in myShowcase. unbind clears that field and the target, and throws if it is
 * called a second time.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public final class StoreAdapter$MyThemesShowcaseVH_ViewBinding implements Unbinder {
    private StoreAdapter.MyThemesShowcaseVH target;

    public StoreAdapter$MyThemesShowcaseVH_ViewBinding(StoreAdapter.MyThemesShowcaseVH target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the showcase layout lacks this view.
        target.myShowcase = Utils.findRequiredViewAsType(source, R.id.my_showcase_rv, "field 'myShowcase'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreAdapter.MyThemesShowcaseVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myShowcase = null;

        this.target = null;
    }
}
