/*
 * Fills the renderer's text1 and text2 fields with the two text views of a row, and clears them
 * again on unbind. unbind can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.talrilio.weather360.ui.search.renderer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultRenderer_ViewBinding<T extends SearchResultRenderer> implements Unbinder {
  protected T target;

  public SearchResultRenderer_ViewBinding(T target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.text2 = null;

    this.target = null;
  }
}
