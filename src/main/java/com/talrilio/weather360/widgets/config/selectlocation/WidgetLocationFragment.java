/*
 * Lets the user choose which saved location a home-screen widget shows, in a two-column grid of
 * weather cards. newInstance packs the widget id and size as arguments. onCreate runs the app
 * component's injection on the fragment and reads those arguments. onActivityCreated calls
 * loaderHelper.loadLocations with the presenter provider, and the locations are handed to
 * showLocations. Picking a card writes that city into the widget's stored info and asks
 * WidgetConfigActivity for a preview. The adapter listener is set only between onResume and
 * onPause, so clicks notify this fragment only while it is resumed.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.ui.configs.model.Location;
import com.talrilio.weather360.widgets.config.WidgetConfigActivity;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weatherwiz.R;

import java.util.List;

import javax.inject.Provider;

public class WidgetLocationFragment extends Fragment implements
        HomeWidgetLocationAdapter.OnLocationSelectedListener, LocationPresenter.LocationView {

    public static final String TAG = WidgetLocationFragment.class.getSimpleName();

    @BindView(R.id.widget_locations_container) RecyclerView recyclerViewLocations;
    HomeWidgetLocationAdapter adapter;

    LocationPresenter presenter;
    PreferenceStoreImpl widgetRepository;
    LocationLoaderController loaderHelper = new LocationLoaderController();
    Provider<LocationPresenter> presenterProvider = null;

    private Unbinder unbinder;
    private int widgetId;
    private WidgetSizes widgetSize;

    public static WidgetLocationFragment newInstance(int id, WidgetSizes size) {
        WidgetLocationFragment fragment = new WidgetLocationFragment();
        Bundle args = new Bundle();
        args.putInt("widget_id", id);
        args.putSerializable("widget_size", size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_widget_location, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeatherApplication.getAppComponent(getContext())
                .plus(new WidgetModule())
                .inject(this);
        if (getArguments() != null) {
            // A missing key yields -1, but with no arguments at all widgetId keeps its default 0
            // and widgetSize stays null.
            widgetId = getArguments().getInt("widget_id", -1);
            widgetSize = (WidgetSizes) getArguments().getSerializable("widget_size");
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_select_skin, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a WidgetConfigActivity; under any other activity this cast fails.
        WidgetConfigActivity activity = (WidgetConfigActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        unbinder = ButterKnife.bind(this, view);
        recyclerViewLocations.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerViewLocations.setAdapter(adapter);
    }

    @Override
    public void showLocations(List<Location> locations) {
        // The id is set before the list because setLocations starts the stored-info lookup for
        // that id immediately. notifyDataSetChanged is needed because setLocations does not
        // notify.
        adapter.setWidgetId(widgetId);
        adapter.setLocations(locations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLocationSelected(int position) {
        // If no info is stored for widgetId, the selection is ignored. The click position indexes
        // presenter.getWeathers() directly, so the adapter's locations must be in the same order
        // as those weathers.
        WidgetInfo info = widgetRepository.getWidgetInfo(widgetId);
        if (info != null) {
            Weather weather = presenter.getWeathers().get(position);
            info.setCity(new CityWidget(weather.city()));
            widgetRepository.setWidgetInfo(info);
            WidgetConfigActivity parent = (WidgetConfigActivity) getActivity();
            parent.showPreview(weather, widgetSize, -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loaderHelper.loadLocations(this, presenterProvider);
    }

    @Override
    public void onDestroyView() {
        // Bindings are cleared before super.onDestroyView, so recyclerViewLocations is null once
        // the view is gone. The fragment is then handed to the reference watcher, which expects it
        // to become collectable.
        unbinder.unbind();
        super.onDestroyView();
        WeatherApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loaderHelper.attachView(this);
        adapter.setListener(this);
    }

    @Override
    public void onPause() {
        // Passing null to setListener also ends the adapter's unit and stored-info subscriptions.
        // Because the setListener call in onResume does not restart them, after a pause those
        // updates no longer reach the adapter.
        loaderHelper.release();
        super.onPause();
        adapter.setListener(null);
    }

}
