/*
 * Screen for searching places by name or zip code. It obtains a SearchPlacePresenter through
 * SearchPlaceLoaderHelper in onCreate, attaches itself as the presenter's view in onResume and
 * detaches in onStop. Text from the toolbar SearchView is observed through RxBinding and goes to
 * onSearchTextChanged, which either asks the presenter to search or clears the list; results come
 * back through showResults into an RVRendererAdapter. Picking a result ends the activity with
 * RESULT_OK plus the place id and name as extras, while back or up navigation ends it with
 * RESULT_CANCELED.
 */
package com.talrilio.weather360.ui.search;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.base.CircularTransitionActivity;
import com.talrilio.weather360.ui.search.adapter.SearchResultAdapter;
import com.talrilio.weather360.ui.search.model.SearchResult;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class SearchPlaceActivity extends CircularTransitionActivity
   implements PlaceSelectionListener, SearchPlaceResultsView {

   /**
    * Query should get enough length before request
    */
   private final int minQueryLength = 5;
   @BindView(R.id.search_toolbar) Toolbar toolbar;
   @BindView(R.id.result_list) RecyclerView resultListRecycler;
   /**
    * Set by the loader callbacks when the loader delivers, not by injection; search calls it, so
    * no query may run before delivery.
    */
   SearchPlacePresenter presenter;
   /**
    * Filled by SearchPlaceActivity_MembersInjector and passed on to the loader helper in onCreate.
    */
   javax.inject.Provider<SearchPlacePresenter> presenterProvider = null;
   SearchPlaceLoaderHelper loaderHelper = new SearchPlaceLoaderHelper();
   private SearchView searchView = null;
   private com.pedrogomez.renderers.RVRendererAdapter<SearchResult> resultAdapter;

   /**
    * Start search place within the result list
    */
   private void search(String query) {
      presenter.searchPlaces(query);
   }

   /**
    * Update the state of adapter renderer
    */
   private void updateResults(List<SearchResult> searchResults) {
      // Replaces the whole list and redraws every row, whereas clearResults reports a removed
      // range.
      resultAdapter.clear();
      resultAdapter.addAll(searchResults);
      resultAdapter.notifyDataSetChanged();
   }

   /**
    * Use the toolbar as action bar with back navigation
    */
   private void setupToolbar() {
      setSupportActionBar(toolbar);
      android.support.v7.app.ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setDisplayShowTitleEnabled(false);
         toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onNavigationClick(view);
            }
         });
      }
   }

   private void setupResultList() {
      resultListRecycler.setLayoutManager(new LinearLayoutManager(this));
      resultListRecycler.setHasFixedSize(true);
      resultListRecycler.setAdapter(createResultAdapter());
   }

   /**
    * Retrieving the search results using RecyclerViewAdapter with multi renderer support
    */
   private RecyclerView.Adapter createResultAdapter() {
      // The prototype collection starts empty, so rows come only from updateResults.
      // SearchResultAdapter is given this activity, which implements PlaceSelectionListener.
      com.pedrogomez.renderers.ListAdapteeCollection<SearchResult> prototypes = new com.pedrogomez.renderers.ListAdapteeCollection<>();
      SearchResultAdapter adapter = new SearchResultAdapter(this);
      resultAdapter = new com.pedrogomez.renderers.RVRendererAdapter<>(adapter, prototypes);
      return resultAdapter;
   }

   /**
    * Observe the text changes on search text query
    */
   private void observeSearchQuery() {
      // Called from onCreateOptionsMenu and from onStart when searchView exists; each call
      // registers its own subscription through addSubscription, and stream errors are only logged.
      this.addSubscription(
         com.jakewharton.rxbinding.support.v7.widget.RxSearchView.queryTextChangeEvents(searchView)
            .subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent>() {
                  @Override
                  public void call(com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent searchViewQueryTextEvent) {
                     onSearchTextChanged(searchViewQueryTextEvent);
                  }
               },
               new rx.functions.Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                     timber.log.Timber.e(throwable.getMessage());
                  }
               }));
   }

   /**
    * Clear the result list from old search results
    */
   private void clearResults() {
      // The count is read before clearing because afterwards the adapter reports zero and the
      // removal range would be empty.
      int itemCount = resultAdapter.getItemCount();
      resultAdapter.clear();
      resultAdapter.notifyItemRangeRemoved(0, itemCount);
   }

   @Override
   protected void inject(AppComponent component) {
      // Requests field injection from a search subcomponent created with a new SearchPlaceModule.
      component
         .getSearchSubcomponent(new SearchPlaceModule())
         .inject(this);
   }

   @Override
   public void onPlaceSelected(String id, String placeNameOrZip, String fullName) {

      try {
         // Used only to test whether the text parses as an int. For example, "10001" parses, so
         // the name becomes the text before the first comma of fullName, such as "Springfield"
         // from "Springfield, IL, USA"; "Paris" throws and is kept. Any exception, including one
         // from a null fullName, lands in the name branch with the text unchanged.
         Integer.valueOf(placeNameOrZip);

         timber.log.Timber.d("city searched by zip code");

         // Use first part of full name for the place which searched by zip code
         placeNameOrZip = fullName.split(",")[0];

      } catch (Exception e) {
         timber.log.Timber.d("city searched by name");
      }

      Intent intent = new Intent();
      intent.putExtra("placeId", id);
      intent.putExtra("name", placeNameOrZip);

      // The result is set before calling super.onBackPressed, which finishes the activity; going
      // through this class's onBackPressed instead would overwrite it with RESULT_CANCELED.
      setResult(RESULT_OK, intent);

      super.onBackPressed();
   }

   @Override
   public void showResults(List<SearchResult> results) {
      updateResults(results);
   }

   void onNavigationClick(View v) {
      onBackPressed();
   }

   @Override
   protected void onTransitionReady() {
      // Needs searchView, which is only assigned in onCreateOptionsMenu.
      searchView.onActionViewExpanded();
   }

   @Override
   public void onBackPressed() {
      // set a result state with no data
      setResult(RESULT_CANCELED, new Intent());
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // init also sets the content view, so it must run before findViewById and the toolbar and
      // list setup below.
      loaderHelper.init(this, presenterProvider);
      setMainView(findViewById(R.id.search_content));
      setRevealView(findViewById(R.id.circular_reveal));

      setupToolbar();
      setupResultList();

      // The reveal is prepared only on a fresh start, not when the activity is recreated from
      // saved state.
      if (savedInstanceState == null) {
         prepareReveal();
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.search_menu, menu);

      MenuItem item = menu.findItem(R.id.action_search);

      // The SearchView exists only once the menu is inflated, which is why query observation
      // starts here and not in onCreate.
      searchView = (SearchView) MenuItemCompat.getActionView(item);
      SearchView.SearchAutoComplete editText =
         (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
      editText.setTextColor(Color.WHITE);

      Resources res = getResources();
      editText.setHint(res.getString(R.string.auto_complete_hint));
      editText.setHintTextColor(res.getColor(R.color.search_view_hint_color));

      observeSearchQuery();
      return true;
   }

   @Override
   protected void onStart() {
      super.onStart();
      // searchView stays null until onCreateOptionsMenu has run; in that case observation starts
      // there instead.
      if (searchView != null) {
         observeSearchQuery();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The loader delivers the presenter once the activity has started.
      loaderHelper.attach(this);
   }

   @Override
   protected void onStop() {
      // Detaches the view on every stop. onResume attaches it again.
      loaderHelper.destroy();
      super.onStop();
   }

   /**
    * A submitted query searches at any length, while an unsubmitted one searches only at
    * minQueryLength or more. For example, "Par" clears the list and "Paris" searches.
    */
   void onSearchTextChanged(com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent event) {
      String query = event.queryText().toString();
      if (event.isSubmitted()) {
         search(query);
      } else if (query.isEmpty() || query.length() < minQueryLength) {
         clearResults();
      } else {
         search(query);
      }
   }
}
