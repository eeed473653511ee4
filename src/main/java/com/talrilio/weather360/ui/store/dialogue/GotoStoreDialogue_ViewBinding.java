/*
 * Connects the close and go_to_store views of the dialog layout to closeDialog and showStore, and
 * undoes this in unbind. The constructor looks up each view by id and throws if either is missing.
 * It keeps both views so that unbind can remove their listeners.
 */
package com.talrilio.weather360.ui.store.dialogue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class GotoStoreDialogue_ViewBinding<T extends GotoStoreDialogue> implements Unbinder {
  protected T target;

  private View closeView;

  private View goToStoreView;

  public GotoStoreDialogue_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
    closeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one, so a quick double
    // tap does not call closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_store, "method 'showStore'");
    goToStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStore();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeView.setOnClickListener(null);
    closeView = null;
    goToStoreView.setOnClickListener(null);
    goToStoreView = null;

    this.target = null;
  }
}
