/*
 * Butter Knife binding for IntroThirdFragment. The constructor finds the recycler, the privacy
 * text and the enter button in the source view, assigns them to the fragment, and wires a
 * debounced click on the button to enterTheApp. unbind reverses all of this and may run only once.
 */
package com.talrilio.weather360.ui.intro.third;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weatherwiz.R;

public class IntroThirdFragment_ViewBinding<T extends IntroThirdFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is nulled.
   */
  private View enterButtonView;

  public IntroThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.theme_recycler_view, "field 'recycler'", RecyclerView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'privacy'", TextViewNormal.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'enterTheApp'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", Button.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterTheApp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.privacy = null;
    target.enterButton = null;

    enterButtonView.setOnClickListener(null);
    enterButtonView = null;

    this.target = null;
  }
}
