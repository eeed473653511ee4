/*
 * Draws one real search result as a two-line row and reports taps to the place selection listener.
 * The view and its click listener are wired once in inflate. After that, render fills the same
 * text views each time the row gets new content. A click reads getContent at click time, so a
 * reused row reports the result it currently shows.
 */
package com.talrilio.weather360.ui.search.renderer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;
import com.talrilio.weather360.ui.search.PlaceSelectionListener;
import com.talrilio.weather360.ui.search.model.SearchResult;

public class SearchResultRenderer extends Renderer<SearchResult> {

    @BindView(android.R.id.text1)
    TextView text1;

    @BindView(android.R.id.text2)
    TextView text2;

    private PlaceSelectionListener searchActivity;

    public SearchResultRenderer(PlaceSelectionListener searchActivity) {
        super();
        this.searchActivity = searchActivity;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        // Binding has to happen here, before render runs, because render writes to text1 and
        // text2.
        ButterKnife.bind(this, view);
        view.setClickable(true);
        view.setOnClickListener(SearchResultClickListener.create(this));
        return view;
    }

    @Override
    protected void setUpView(View view) {
    }

    @Override
    protected void hookListeners(View view) {
    }

    @Override
    public void render() {
        SearchResult result = getContent();
        text1.setTextColor(Color.BLACK);
        text2.setTextColor(Color.BLACK);
        text1.setText(result.getName());
        text2.setText(result.getRegion());
    }

    void onResultClick(View view) {
        // String.valueOf turns a null name or region into the text "null" instead of passing null
        // on to the listener.
        searchActivity.onPlaceSelected(getContent().getKey(),
                String.valueOf(getContent().getName()),
                String.valueOf(getContent().getRegion()));
    }
}
