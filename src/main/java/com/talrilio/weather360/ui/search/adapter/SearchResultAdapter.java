package com.talrilio.weather360.ui.search.adapter;

import com.pedrogomez.renderers.d_2;
import com.pedrogomez.renderers.e_2;
import com.talrilio.weather360.ui.search.PlaceSelectionListener;
import com.talrilio.weather360.ui.search.model.SearchResult;
import com.talrilio.weather360.ui.search.renderer.NoResultRenderer;
import com.talrilio.weather360.ui.search.renderer.SearchResultRenderer;

import java.util.LinkedList;
import java.util.List;

/**
 * Chooses a row renderer per item: placeholder results get NoResultRenderer, all others
 * SearchResultRenderer.
 */
public class SearchResultAdapter extends e_2<SearchResult> {

    public SearchResultAdapter(PlaceSelectionListener placeSelectionListener) {
        List<d_2<SearchResult>> renderers = createRenderers(placeSelectionListener);
        a(renderers);
    }

    /**
     * Both renderer classes must be registered here, because getRendererClass can return either
     * one.
     */
    private List<d_2<SearchResult>> createRenderers(PlaceSelectionListener placeSelectionListener) {
        List<d_2<SearchResult>> renderers = new LinkedList<>();
        renderers.add(new NoResultRenderer());
        renderers.add(new SearchResultRenderer(placeSelectionListener));
        return renderers;
    }

    @Override
    protected Class b(SearchResult content) {
        return getRendererClass(content);
    }

    /**
     * Only the placeholder flag decides the class; a null result throws here.
     */
    protected Class getRendererClass(SearchResult result) {
        return result.isPlaceholder() ?
                NoResultRenderer.class : SearchResultRenderer.class;
    }

}
