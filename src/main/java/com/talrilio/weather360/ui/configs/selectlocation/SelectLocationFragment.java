/*
 * Shows the selectable locations as a two-column grid of cards. onCreate injects the adapter and a
 * presenter provider. onViewCreated binds the RecyclerView and attaches the adapter.
 * onActivityCreated starts a loader that stores the presenter. onResume and onPause attach this
 * view to that presenter and detach it again. The presenter pushes data through showLocations, and
 * the adapter itself saves a tapped card's id to the settings.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weather360.ui.configs.model.Location;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class SelectLocationFragment extends Fragment
        implements WidgetLocationAdapter.OnLocationSelectedListener, LocationPresenter.LocationView {

    public static final String TAG = SelectLocationFragment.class.getSimpleName();


    private Unbinder unbinder;

    @BindView(R.id.recyclerView_locations_container)
    RecyclerView recyclerViewLocations;

    /**
     * Set by the location loader once it delivers the presenter, and cleared when that loader is
     * reset.
     */
    LocationPresenter presenter;

    /**
     * Created during injection in onCreate, so it already exists when onViewCreated hands it to
     * the RecyclerView.
     */
    WidgetLocationAdapter adapter;

    /* the loader abstraction for loading {@code LocationPresenter} */
    LocationLoaderManager locationLoader = new LocationLoaderManager();
    /* the provider for dependency injection */
    javax.inject.Provider<LocationPresenter> presenterProvider = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_select_location, container, false);
    }

    @Override
    public void onLocationSelected() {

    }

    // Injects the adapter and the presenter provider.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject fills presenterProvider and adapter, which every later lifecycle method relies
        // on.
        WeatherApplication.get(getContext())
                .plus(new ConfigModule())
                .inject(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_select_skin,menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((CustomizeNotificationActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binding must come before the RecyclerView calls below, because they use the bound field.
        unbinder = ButterKnife.bind(this, view);

        recyclerViewLocations.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        recyclerViewLocations.setAdapter(adapter);
    }

    @Override
    public void showLocations(List<Location> locations) {
        // setLocations redraws only when a saved id matches. This extra notify covers the case
        // where nothing matches.
        adapter.setLocations(locations);
        adapter.notifyDataSetChanged();
    }

    // Goes back when the home button is pressed.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Starts loading the presenter.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreate, so presenterProvider is already injected when the loader
        // starts.
        locationLoader.startLoading(this, presenterProvider);
    }

    // Releases the view bindings and hands the fragment to the ref watcher.
    @Override
    public void onDestroyView() {
        // unbinder is set only in onViewCreated, so that method must have run before this one.
        unbinder.unbind();
        super.onDestroyView();
        WeatherApplication.getRefWatcher(getActivity()).watch(this);
    }

    // Attaches this view to the presenter and listens for card selection.
    @Override
    public void onResume() {
        super.onResume();
        // Forwards to the presenter that the loader stored in locationLoader, so that load must
        // have finished by now.
        locationLoader.attach(this);
        adapter.setOnLocationSelectedListener(this);
    }

    // Detaches from the presenter and stops listening for card selection.
    @Override
    public void onPause() {
        locationLoader.detach();
        super.onPause();
        // Clearing the listener also makes the adapter end its subscription to the unit setting.
        adapter.setOnLocationSelectedListener(null);
    }
}
