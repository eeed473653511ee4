/*
 * Turns place queries into SearchResult lists for the search screen. searchPlaces cancels the
 * previous search subscription, runs the place prediction use case with the query, maps its output
 * through the mapper and feeds resultSubscriber. resultSubscriber shows the results only while a
 * view is attached. onDestroy drops resultSubscriber, so searchPlaces must not be called after it.
 */
package com.talrilio.weather360.ui.search;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.mapper.PlacePredictionMapper;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.search.model.SearchResult;

import java.util.List;

public class SearchPlacePresenter extends BaseRxPresenter<SearchPlaceResultsView> {

   private final PlacePredictionUseCase placeRepository;
   private final PlacePredictionMapper geocoder;

   /**
    * Kept so that a new query can unsubscribe the previous one and a replaced query's results stop
    * arriving.
    */
   private rx.Subscription searchSubscription;

   private rx.Observer<List<SearchResult>> resultSubscriber = new rx.Observer<List<SearchResult>>() {
      @Override
      public void onCompleted() {
         // do nothing
      }

      @Override
      public void onError(Throwable e) {
         // Errors are only logged, and the view keeps its previous results.
         timber.log.Timber.e("Place Suggestion Error: %s", e.getMessage());
      }

      @Override
      public void onNext(List<SearchResult> searchResults) {
         handleResults(searchResults);
      }

      private void handleResults(List<SearchResult> searchResults) {
         // Results that arrive while no view is attached, such as between the activity's onStop
         // and onResume, are dropped, not queued.
         if (isViewAttached()) {
            getView().showResults(searchResults);
         }
      }
   };

   public SearchPlacePresenter(PlacePredictionUseCase searchPlaceRepository,
                               PlacePredictionMapper geocoder) {
      this.placeRepository = searchPlaceRepository;
      this.geocoder = geocoder;
   }

   @Override
   public void attachView(SearchPlaceResultsView view) {
      super.attachView(view);
   }

   /**
    * Search place using a place service and transform the result to
    * a suitable form using provided geocoder
    *
    * @param query exactly or partially inputted place name
    */
   void searchPlaces(String query) {
      // Each query makes a new subscription through addSubscription, all feeding resultSubscriber.
      unsubscribe(searchSubscription);
      searchSubscription = UseCaseFactory.wrapWithParams(placeRepository)
         .withParams(query)
         .map(geocoder)
         .subscribe(resultSubscriber);
      addSubscription(searchSubscription);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.resultSubscriber = null;
   }
}
