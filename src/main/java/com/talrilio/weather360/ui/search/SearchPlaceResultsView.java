package com.talrilio.weather360.ui.search;

import com.talrilio.weather360.ui.search.model.SearchResult;

import java.util.List;

/**
 * Provides result of an attempt to search for a place
 */
public interface SearchPlaceResultsView {

   /**
    * Called by SearchPlacePresenter only while a view is attached. SearchPlaceActivity implements
    * it.
    */
   void showResults(List<SearchResult> places);
}
