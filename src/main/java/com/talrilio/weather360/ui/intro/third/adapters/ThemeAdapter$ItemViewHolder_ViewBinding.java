/*
 * Connects a ThemeAdapter.ItemViewHolder to its item layout: the constructor looks up the icon,
 * title and selection mark by id, stores them in the holder's fields, and makes a click on the
 * root layout call the holder's onClick. unbind reverses this and may run only once per binding.
 */
package com.talrilio.weather360.ui.intro.third.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class ThemeAdapter$ItemViewHolder_ViewBinding<T extends ThemeAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the root layout.
   */
  private View rootView;

  public ThemeAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.themeIcon = Utils.findRequiredViewAsType(source, R.id.theme_icon, "field 'themeIcon'", AppCompatImageView.class);
    target.themeTitle = Utils.findRequiredViewAsType(source, R.id.theme_title, "field 'themeTitle'", AppCompatTextView.class);
    target.selectedMark = Utils.findRequiredViewAsType(source, R.id.selected_mark, "field 'selectedMark'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout; the string names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.theme_item_root_layout, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.themeIcon = null;
    target.themeTitle = null;
    target.selectedMark = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
