/*
 * Binds BuyThemeActivity's toolbar, pager, indicator, progress bar and buy button from a root
 * view, and routes buy-button clicks to buyButtonClicked. Each required lookup throws if the view
 * is missing or of the wrong type. unbind nulls every bound field, removes the click listener and
 * may run only once.
 */
package com.talrilio.weather360.ui.store;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.talrilio.weatherwiz.R;

import me.relex.circleindicator.CircleIndicator;

public class BuyThemeActivity_ViewBinding<T extends BuyThemeActivity> implements Unbinder
{
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View buyButtonView;

    public BuyThemeActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.buy_theme_toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.store_preview_viewPager, "field 'viewPager'", ViewPager.class);
        target.previewIndicator = Utils.findRequiredViewAsType(source, R.id.preview_indicator, "field 'previewIndicator'", CircleIndicator.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.store_progress_bar, "field 'progressBar'", ProgressBar.class);
        // source is reassigned here to the buy button, so the following lines work on the button
        // rather than the root view.
        source = Utils.findRequiredView(source, R.id.buy_btn, "field 'button' and method 'buyButtonClicked'");
        target.button = Utils.castView(source, R.id.buy_btn, "field 'button'", ActionProcessButton.class);
        buyButtonView = source;
        // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
        // handled, so a double tap calls buyButtonClicked once.
        source.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.buyButtonClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
    	{
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        target.toolbar = null;
        target.viewPager = null;
        target.previewIndicator = null;
        target.progressBar = null;
        target.button = null;
        
        // Removing the listener stops the button from keeping the activity reachable through the
        // anonymous listener.
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;

        this.target = null;
    }
}
