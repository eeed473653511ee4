/*
 * Butter Knife binding for SearchPlaceActivity. The constructor runs the parent binding, then
 * looks up the toolbar and result list in the source view; unbind clears them after the parent
 * unbinds.
 */
package com.talrilio.weather360.ui.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.talrilio.weather360.ui.base.CircularTransitionActivity_ViewBinding;
import com.talrilio.weatherwiz.R;

public class SearchPlaceActivity_ViewBinding<T extends SearchPlaceActivity> extends CircularTransitionActivity_ViewBinding<T> {
  public SearchPlaceActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'toolbar'", Toolbar.class);
    target.resultListRecycler = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind so the local stays usable for the field resets below.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.resultListRecycler = null;
  }
}
