/*
 * Finds the LocationCircle and routes debounced clicks on the root view to rootClicked. unbind
 * undoes both and drops the target.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.intro.views.LocationCircle;
import com.talrilio.weatherwiz.R;

public class AutoLocationDialog_ViewBinding<T extends AutoLocationDialog> implements Unbinder {
  protected T target;

  private View rootView;

  public AutoLocationDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.locationCircle = Utils.findRequiredViewAsType(source, R.id.re_auto_location, "field 'locationCircle'", LocationCircle.class);
    view = Utils.findRequiredView(source, R.id.autolocate_root, "method 'rootClicked'");
    // Kept so that unbind can remove the click listener later.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationCircle = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
