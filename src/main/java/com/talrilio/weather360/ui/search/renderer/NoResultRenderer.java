/*
 * Shows a fixed no-result row for placeholder search results. It only inflates the
 * search_no_result layout and has nothing to bind, listen to or render, because a placeholder
 * carries no data.
 */
package com.talrilio.weather360.ui.search.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pedrogomez.renderers.Renderer;
import com.talrilio.weather360.ui.search.model.SearchResult;
import com.talrilio.weatherwiz.R;

public class NoResultRenderer extends Renderer<SearchResult> {

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.search_no_result, parent, false);
    }

    @Override
    protected void setUpView(View view) {
    }

    @Override
    protected void hookListeners(View view) {
    }

    @Override
    public void render() {
    }

}
