/*
 * Screen listing the user's saved locations in a grid whose column count depends on the
 * orientation. The fragment acts as the LocationsView for a presenter: the presenter pushes whole
 * lists and single changes, and the fragment edits the adapter's list and notifies the
 * RecyclerView. Dragging a row reorders it and saves the new order. A swipe removes a row at once
 * but asks the presenter to delete it only when the undo snackbar goes away without its action.
 * The add button and the auto-locate menu item bring in places through the search screen and the
 * location permission flow.
 */
package com.talrilio.weather360.ui.locations;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.broadcast.RemovedCityBroadcaster;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog;
import com.talrilio.weather360.ui.locations.model.LocationViewBase;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weatherwiz.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import rx.Observable;

/**
 * Shows selected locations. User can add more locations or remove selected locations
 */
public class LocationsFragment extends ToolbarFragment implements AutoLocationDialog
        .LocationFoundListener, LocationsView {
    /**
     * Request code that onActivityResult matches to pick out the SearchPlaceActivity result.
     */
    private static final int RC_SEARCH = 500;
    LocationsPresenter presenter;
    LocationsAdapter adapter;
    PreferenceStore preferences;
    /**
     * Receives each drag as a pair of positions, source first and destination second.
     */
    IntArraySubscriber orderRepository;
    @BindView(R.id.locations_container)
    RecyclerView locationsContainer;
    @BindView(R.id.fab_locations_add)
    FloatingActionButton fab;
    /**
     * Drives the presenter's lifecycle: initLoader with presenterFactory in onActivityCreated,
     * attach in onResume and destroy in onPause.
     */
    PresenterLoaderHelper lifecycleHelper = new PresenterLoaderHelper();
    Provider<LocationsPresenter> presenterFactory = null;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Position of the latest swipe, or -1 before any swipe; the undo action reads it to put the
     * location back.
     */
    private int swipedPosition = -1;
    /**
     * A place picked in search is kept here until onResume, where it is passed to the presenter
     * together with its name.
     */
    private String pendingPlaceId;
    private String pendingPlaceName;
    /**
     * Stops the help check from running again on later list loads in this fragment instance.
     */
    private boolean helpShown = false;
    StatusLightColorUseCase weatherRepository;
    StatusDarkColorUseCase forecastRepository;
    WeatherIconUseCase locationRepository;

    @OnClick(R.id.fab_locations_add)
    void addLocation(View view) {
        startActivityForResult(new Intent(getContext(), SearchPlaceActivity.class), RC_SEARCH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_locations, container, false);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Needed for onCreateOptionsMenu to be called, which adds the auto-locate item.
        setHasOptionsMenu(true);
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return getResources().getString(R.string.locations_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled search leaves any pending place unchanged.
        if (requestCode == RC_SEARCH && resultCode == -1) {
            this.pendingPlaceId = data.getStringExtra("placeId");
            this.pendingPlaceName = data.getStringExtra("name");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackLocationScreen((WeatherApplication) getActivity().getApplication());
    }

    @Override
    protected void attachView(AppComponent component) {
        // Hands this fragment to the locations subcomponent's inject.
        component.getLocationsSubcomponent(new LocationsPlaceholder()).inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_locations, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new LocationsAdapter(getContext(), weatherRepository, forecastRepository,
                locationRepository, preferences);

        setupLayoutManager();

        locationsContainer.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        // Example: landscape gives two columns, while portrait and any other orientation give one.
        final int columns = getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        GridLayoutManager manager = new GridLayoutManager(getContext(), columns);
        locationsContainer.setLayoutManager(manager);

        setupItemTouch();
    }

    private void setupItemTouch() {
        // Drag is allowed in all four directions because rows form a grid in landscape; swipe
        // works only sideways.
        ItemTouchHelper.SimpleCallback itemTouch = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // With one location or none, swiping is switched off, so the list can't be emptied
                // by swiping.
                return adapter != null && adapter.getItemCount() > 1 ? super.getSwipeDirs(recyclerView,
                        viewHolder) : 0;
            }

            @Override
            public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The same rule applies to drag: with fewer than two rows there is nothing to
                // reorder.
                return adapter != null && adapter.getItemCount() > 1 ? super.getDragDirs(recyclerView,
                        viewHolder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                int source = viewHolder.getAdapterPosition();
                int destination = target.getAdapterPosition();
                boolean result = false;
                // A row can't be moved onto an auto-located location; returning false then tells
                // ItemTouchHelper that the move did not happen.
                if (!adapter.getLocation(destination).isAutoLocated()) {
                    // Update data in memory
                    if (source < destination) {
                        // Swapping one step at a time shifts the rows in between. For example,
                        // source 0 and destination 2 on [A, B, C]: swapping 0 and 1 gives [B, A,
                        // C], then swapping 1 and 2 gives [B, C, A].
                        for (int i = source; i < destination; i++) {
                            java.util.Collections.swap(adapter.getLocations(), i, i + 1);
                        }
                    } else {
                        for (int i = source; i > destination; i--) {
                            Collections.swap(adapter.getLocations(), i, i - 1);
                        }
                    }

                    // Persist sorting order
                    orderRepository.onNext(new Integer[]{source, destination});

                    // Update presentation
                    adapter.notifyItemMoved(source, destination);

                    // Update data
                    presenter.reorderLocations(adapter.getLocations()
                            .get(source)
                            .getId(), adapter.getLocations().get(destination).getId());
                    result = true;
                }
                return result;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row leaves the adapter at once; the presenter deletes it only later, when
                // the snackbar is dismissed without undo.
                final int position = viewHolder.getAdapterPosition();
                final LocationViewBase location = adapter.getLocation(position);
                adapter.removeLocation(location);
                adapter.notifyItemRemoved(position);
                // Only the latest swipe's position is kept, and every undo action reads this one
                // field.
                swipedPosition = position;
                showRemovedSnackbar(location);
            }
        };

        itemTouchHelper = new ItemTouchHelper(itemTouch);
        itemTouchHelper.attachToRecyclerView(locationsContainer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_auto_locate == item.getItemId()) {
            // Both coarse and fine location are requested; the emitted Boolean is true only when
            // every requested permission is granted, and errors are logged.
            requestLocationPermission().subscribe(this::onPermissionResult,
                    throwable -> timber.log.Timber.e(throwable.getMessage()));
        }
        // The auto-locate case still falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the location permission result
     */
    void onPermissionResult(Boolean permissionGranted) {
        if (permissionGranted) {
            presenter.checkAutoLocation();
        } else {
            showSnackbar("permission denied")
                    .show();
        }
    }

    /**
     * Logs a failed permission request (FragmentErrorAction's target).
     */
    static void onError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }

    /**
     * Closes the help dialog (DialogClickListener's target).
     */
    static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showHelpDialog() {
        if (!helpShown) {
            // Set before the preference check, so the stored flag is read at most once per
            // fragment, even when help is turned off.
            helpShown = true;
            if (preferences.isShowLocationHelp()) {
                // Show the instructions only once
                preferences.setShowLocationHelp(false);

                // Not cancelable, so only the OK button closes it.
                Dialog dialog = new Dialog(getContext(),
                        R.style.HomeHelpStyle);
                dialog.setContentView(R.layout.dialog_location_help);
                dialog.setCancelable(false);
                ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(
                        view -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    private void showRemovedSnackbar(final LocationViewBase location) {
        Snackbar removedSnackbar = showSnackbar(String.format(getString(R.string
                .locations_remove_undo_msg), location.getName()));

        // No undo action or delete callback is attached when no snackbar comes back.
        if (removedSnackbar != null) {
            removedSnackbar.setAction(R.string.undo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // swipedPosition starts at -1 and is set on each swipe. Undo re-adds the
                    // location at its old position.
                    if (swipedPosition > -1) {
                        adapter.getLocations().add(swipedPosition, location);
                        adapter.notifyItemInserted(swipedPosition);
                    }
                }
            })
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            // Any dismissal other than pressing undo, such as a timeout, a swipe
                            // away or replacement by another snackbar, commits the removal through
                            // the presenter.
                            if (event != DISMISS_EVENT_ACTION && presenter != null) {
                                presenter.removeLocation(location);
                            }
                        }
                    });
            removedSnackbar.show();
        }
    }

    @Override
    protected void onReady() {
        super.onReady();
        itemTouchHelper.attachToRecyclerView(null);
        adapter.unsubscribe();
    }


    /* ***************************** LocationsView Implementation ***************************** */

    @Override
    public void showLoading() {
        // The dialog reports back through onLocationFound, which reloads the list.
        AutoLocationDialog dialog = new AutoLocationDialog();
        dialog.setLocationFoundListener(this);
        dialog.show(getFragmentManager(), "autoLocationDialog");
    }

    @Override
    public void hideLoading() {
        Snackbar.make(getView(), R.string.auto_locate_disabled, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showError() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLocations(List<LocationViewBase> locations) {
        // Replace the whole list
        adapter.clear();
        // Clearing first turns this into a full replace; showLocations2 on its own only appends.
        showLocations2(locations);
    }

    public void showLocations2(List<LocationViewBase> locations) {
        adapter.addLocations(locations);
        adapter.notifyDataSetChanged();
        // Every load may show the help dialog, but helpShown and the stored flag limit it to one
        // showing.
        showHelpDialog();
    }

    public int bindToolbar(LocationViewBase location) {
        // The count before adding is the new row's index; for example, 3 rows give index 3.
        int indexToInsert = adapter.getItemCount();
        adapter.addLocation(location);
        adapter.notifyItemInserted(indexToInsert);
        return indexToInsert;
    }

    @Override
    public void openLocation(LocationViewBase location) {
        // The index returned by adapter.removeLocation is the one reported to the RecyclerView as
        // removed.
        int indexToInsert = adapter.removeLocation(location);
        adapter.notifyItemRemoved(indexToInsert);
    }

    @Override
    public void replaceLocation(LocationViewBase oldLocation, LocationViewBase newLocation) {
        int indexToReplace = adapter.replaceLocation(oldLocation, newLocation);
        adapter.notifyItemChanged(indexToReplace);
    }

    @Override
    public void removeLocation(LocationViewBase location) {
        // Appends through bindToolbar, then scrolls so the new last row is on screen.
        int indexToRemove = bindToolbar(location);
        locationsContainer.scrollToPosition(indexToRemove);
    }

    @Override
    public void onLocationFound() {
        presenter.loadLocations();
    }

    public Observable<Boolean> requestLocationPermission() {
        return RxPermissions.getInstance(getContext()).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void setFahrenheit(Boolean fahrenheit) {
        // Rebinds every row so that all rows show the new unit.
        adapter.setFahrenheit(fahrenheit);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        Snackbar.make(getView(), R.string.repetitive_location, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Sends the city to the widgets
     */
    @Override
    public void showCity(City city) {
        RemovedCityBroadcaster.sendRemovedCity(getContext(), new CityWidget(city));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenterFactory starts null and is passed as it stands; the helper is set up here,
        // before onResume attaches.
        lifecycleHelper.initLoader(this, presenterFactory);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs before the pending rename below, which calls the presenter.
        lifecycleHelper.attach(this);
        if (pendingPlaceId != null) {
            presenter.renameLocation(pendingPlaceId, pendingPlaceName);
            // Cleared so the same place is not renamed again on the next resume.
            pendingPlaceId = null;
        }
    }

    @Override
    public void onPause() {
        // The helper is destroyed before the base class pauses; onResume attaches it again.
        lifecycleHelper.destroy();
        super.onPause();
    }

}
