/*
 * ButterKnife binding for WidgetSkinAdapter.ItemViewHolder. It finds the preview and selected-mark
 * images in the item view and routes debounced clicks on the preview to the holder's onClick.
 * unbind clears the fields and the listener, once only.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class WidgetSkinAdapter$ItemViewHolder_ViewBinding<T extends WidgetSkinAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View skinPreviewView;

  public WidgetSkinAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the skinPreview field and the click binding; castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.config_skin_preview, "field 'skinPreview' and method 'onClick'");
    target.skinPreview = Utils.castView(view, R.id.config_skin_preview, "field 'skinPreview'", ImageView.class);
    // Kept so unbind can remove the click listener.
    skinPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.selectedMark = Utils.findRequiredViewAsType(source, R.id.selected_mark, "field 'selectedMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.skinPreview = null;
    target.selectedMark = null;

    skinPreviewView.setOnClickListener(null);
    skinPreviewView = null;

    this.target = null;
  }
}
