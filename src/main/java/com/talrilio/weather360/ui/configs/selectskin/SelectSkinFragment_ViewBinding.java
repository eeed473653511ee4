/*
 * ButterKnife binding for SelectSkinFragment. The constructor finds four views in source, assigns
 * them to the fragment's fields, and wires the two color layouts to the chooser methods with
 * debouncing click listeners. unbind undoes all of this and can run only once.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.materialpreferences.CircleView;
import com.talrilio.weatherwiz.R;

public class SelectSkinFragment_ViewBinding<T extends SelectSkinFragment> implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View backgroundColorLayout;

  private View textColorLayout;

  public SelectSkinFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type, naming the field
    // in its message.
    target.recyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recyclerView_skin_container, "field 'recyclerViewLocations'", RecyclerView.class);
    target.customizeView = Utils.findRequiredView(source, R.id.customize_skin_layout, "field 'customizeView'");
    target.notifBackgroundColor = Utils.findRequiredViewAsType(source, R.id.notif_background_color, "field 'notifBackgroundColor'", CircleView.class);
    target.notifTextColor = Utils.findRequiredViewAsType(source, R.id.notif_text_color, "field 'notifTextColor'", CircleView.class);
    view = Utils.findRequiredView(source, R.id.notif_background_color_layout, "method 'showBackgroundColorChooser'");
    backgroundColorLayout = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBackgroundColorChooser();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_text_color_layout, "method 'showTextColorChooser'");
    textColorLayout = view;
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
    // A second unbind throws instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLocations = null;
    target.customizeView = null;
    target.notifBackgroundColor = null;
    target.notifTextColor = null;

    // Removing the listeners stops the old views from calling into the fragment after unbinding.
    backgroundColorLayout.setOnClickListener(null);
    backgroundColorLayout = null;
    textColorLayout.setOnClickListener(null);
    textColorLayout = null;

    this.target = null;
  }
}
