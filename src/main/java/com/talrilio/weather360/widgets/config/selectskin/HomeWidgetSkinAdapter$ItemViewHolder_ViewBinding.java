/*
 * Binds the views of a HomeWidgetSkinAdapter.ItemViewHolder from its item layout. The constructor
 * looks up the preview and selection-mark ImageViews, which fails if an id is missing or has the
 * wrong type. It also routes preview clicks to the holder's onClick through a debouncing listener.
 * unbind clears the fields and that click listener, and it can run only once: a second call finds
 * target null and throws.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class HomeWidgetSkinAdapter$ItemViewHolder_ViewBinding<T extends HomeWidgetSkinAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View view2131820978;

  public HomeWidgetSkinAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.config_skin_preview, "field 'skinPreview' and method 'onClick'");
    target.skinPreview = Utils.castView(view, R.id.config_skin_preview, "field 'skinPreview'", ImageView.class);
    // The preview view is kept here so unbind can remove its click listener later.
    view2131820978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.selectedMark = Utils.findRequiredViewAsType(source, R.id.selected_mark, "field 'selectedMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.skinPreview = null;
    target.selectedMark = null;

    view2131820978.setOnClickListener(null);
    view2131820978 = null;

    this.target = null;
  }
}
