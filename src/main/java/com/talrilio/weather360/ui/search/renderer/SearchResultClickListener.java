/*
 * Click listener that forwards each click on a result row to the renderer that created it, so the
 * renderer can report the content it currently holds.
 */
package com.talrilio.weather360.ui.search.renderer;

import android.view.View;

final class SearchResultClickListener implements View.OnClickListener {
  private final SearchResultRenderer renderer;

  private SearchResultClickListener(SearchResultRenderer renderer) {
    this.renderer = renderer;
  }

  public static View.OnClickListener create(SearchResultRenderer renderer) {
    return new SearchResultClickListener(renderer);
  }

  @Override public void onClick(View view) {
    renderer.onResultClick(view);
  }
}
