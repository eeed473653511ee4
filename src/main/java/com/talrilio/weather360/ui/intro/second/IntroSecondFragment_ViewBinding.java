/*
 * Connects an IntroSecondFragment to its inflated layout. The constructor looks up four views by
 * id and stores them in the fragment's fields, and it wires the retry-auto-locate button to
 * relocate and the manual-locate button to manualLocate. unbind undoes all of this: it clears the
 * fragment's view fields, removes both click listeners and drops the target, so the fragment no
 * longer holds views from a destroyed layout.
 */
package com.talrilio.weather360.ui.intro.second;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.intro.views.LocationCircle;
import com.talrilio.weatherwiz.R;

public class IntroSecondFragment_ViewBinding<T extends IntroSecondFragment> implements Unbinder {
  protected T target;

  private View retryAutoLocateView;

  private View manualLocateView;

  public IntroSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a layout without these views cannot be bound.
    target.introProgressLayout = Utils.findRequiredView(source, R.id.intro_progress_layout, "field 'introProgressLayout'");
    target.locationCircle = Utils.findRequiredViewAsType(source, R.id.intro_location, "field 'locationCircle'", LocationCircle.class);
    target.autoLocateFailMSG = Utils.findRequiredViewAsType(source, R.id.fail_location_message, "field 'autoLocateFailMSG'", TextViewNormal.class);
    target.retryLayout = Utils.findRequiredView(source, R.id.retry_layout, "field 'retryLayout'");
    view = Utils.findRequiredView(source, R.id.retry_auto_locate, "method 'relocate'");
    retryAutoLocateView = view;
    // The debouncing listener ignores a tap that comes too quickly after the previous one, so one
    // tap does not start relocate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.relocate();
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_locate, "method 'manualLocate'");
    manualLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manualLocate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.introProgressLayout = null;
    target.locationCircle = null;
    target.autoLocateFailMSG = null;
    target.retryLayout = null;

    // The listeners are removed because they reference the fragment, and the buttons could
    // otherwise keep it reachable.
    retryAutoLocateView.setOnClickListener(null);
    retryAutoLocateView = null;
    manualLocateView.setOnClickListener(null);
    manualLocateView = null;

    this.target = null;
  }
}
