/*
 * Chooses which of two renderer prototypes draws each search result row. Placeholder results get
 * the no-result renderer, and real results get the clickable result renderer. The constructor
 * registers both prototypes once and passes the place selection listener to the result renderer,
 * so row clicks reach the caller.
 */
package com.talrilio.weather360.ui.search.adapter;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;
import com.talrilio.weather360.ui.search.PlaceSelectionListener;
import com.talrilio.weather360.ui.search.model.SearchResult;
import com.talrilio.weather360.ui.search.renderer.NoResultRenderer;
import com.talrilio.weather360.ui.search.renderer.SearchResultRenderer;

import java.util.LinkedList;
import java.util.List;

public class SearchResultAdapter extends RendererBuilder<SearchResult> {

    public SearchResultAdapter(PlaceSelectionListener placeSelectionListener) {
        List<Renderer<SearchResult>> renderers = createRenderers(placeSelectionListener);
        setPrototypes(renderers);
    }

    private List<Renderer<SearchResult>> createRenderers(PlaceSelectionListener placeSelectionListener) {
        List<Renderer<SearchResult>> renderers = new LinkedList<>();
        renderers.add(new NoResultRenderer());
        renderers.add(new SearchResultRenderer(placeSelectionListener));
        return renderers;
    }

    @Override
    protected Class getPrototypeClass(SearchResult content) {
        return getRendererClass(content);
    }

    /**
     * The placeholder flag alone decides the class, and the returned class has to match one of the
     * prototypes registered in createRenderers.
     */
    protected Class getRendererClass(SearchResult result) {
        return result.isPlaceholder() ?
                NoResultRenderer.class : SearchResultRenderer.class;
    }

}
