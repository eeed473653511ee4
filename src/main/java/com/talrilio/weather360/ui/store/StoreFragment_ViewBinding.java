/*
 * Binds StoreFragment's progress bar and theme grid from the inflated view, throwing if either is
 * missing or of the wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.talrilio.weather360.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder
{
    protected T target;

    public StoreFragment_ViewBinding(T target, View view)
    {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.store_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.themesRV = Utils.findRequiredViewAsType(view, R.id.themes_container, "field 'themesRV'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
    	{
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        target.progressBar = null;
        target.themesRV = null;

        this.target = null;
    }
}
