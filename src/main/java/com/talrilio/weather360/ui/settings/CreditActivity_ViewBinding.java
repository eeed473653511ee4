/*
 * Connects CreditActivity to its layout. It stores the toolbar view in the toolbar field and makes
 * taps on the open-source layout call openLicenseDialog. The clicked view is kept so unbind can
 * remove its listener. unbind clears both, and it throws IllegalStateException if called a second
 * time.
 */
package com.talrilio.weather360.ui.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  private View openSourceLayout;

  public CreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.credit_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.open_source_layout, "method 'openLicenseDialog'");
    openSourceLayout = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not open several
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openLicenseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    openSourceLayout.setOnClickListener(null);
    openSourceLayout = null;

    this.target = null;
  }
}
