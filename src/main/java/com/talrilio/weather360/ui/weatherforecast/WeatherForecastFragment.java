/*
 * Home screen fragment that shows the current weather for a chosen city, a city spinner and a
 * bottom sheet of forecast details. Dependencies are injected in attachView. The spinner, the
 * refresh button and location changes are forwarded to the presenter, and results come back
 * through the WeatherForecastView callbacks such as showCities, showForecastItem and
 * setSelectedIndex. The ForecastLoaderController dataBinder receives the presenter provider in
 * onActivityCreated, is bound in onResume and is stopped in onPause. Sliding the details sheet
 * also expands or collapses the main activity's sheet and cross-fades the forecast container
 * against the details header.
 */
package com.talrilio.weather360.ui.weatherforecast;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.NavigationItem;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.animation.AnimationFragment;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.weatherforecast.adapter.CitySpinnerAdapter;
import com.talrilio.weather360.ui.weatherforecast.adapter.WeatherForecastAdapter;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;
import com.talrilio.weather360.ui.weatherforecast.placeholder.Placeholder;
import com.talrilio.weatherwiz.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

public class WeatherForecastFragment extends ToolbarFragment implements WeatherForecastView {

    /**
     * The view fields below are assigned by WeatherForecastFragment_ViewBinding and set back to
     * null by its unbind, so they can be used only while bound.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.home_page_spinner)
    Spinner locationsSpinner;
    @BindView(R.id.home_page_time)
    TextView time;
    @BindView(R.id.details_layout)
    RecyclerView detailsRV;
    @BindView(R.id.homepage_txt_temp)
    TextView currentTemp;
    @BindView(R.id.homepage_min_max_temp)
    TextView maxMinTemp;
    @BindView(R.id.homepage_txt_weather_state)
    TextView status;
    @BindView(R.id.homepage_txt_last_update)
    TextView lastUpdate;
    @BindView(R.id.weather_forecast_container)
    ViewGroup forecastContainer;

    WeatherForecastPresenter presenter;
    /**
     * Receives NavigationItem.HOME each time the view is created.
     */
    NavigationSubject analytics;

    /**
     * Injected dependencies that are handed straight to WeatherForecastAdapter in
     * setUpDetailsSheet; settings also stores the home-help flag.
     */
    WidgetTextFormatter cityRepository;
    WeatherIconUseCase weatherRepository;
    AstronomyUseCase forecastRepository;
    FontProvider preferences;
    PreferenceStoreImpl settings;

    private CitySpinnerAdapter spinnerAdapter;

    private WeatherForecastAdapter detailsAdapter;
    /**
     * Label strings read from resources in onViewCreated and used to build the feels-like, high
     * and low line in showForecastItem. They are null before onViewCreated runs.
     */
    private String feelsLikeSign;
    private String highTempSign;
    private String lowTempSign;

    /**
     * Created along with the fragment, then driven by onActivityCreated, onResume and onPause.
     */
    ForecastLoaderController dataBinder = new ForecastLoaderController();
    /**
     * Set by the members injector during attachView and null until then.
     */
    Provider<WeatherForecastPresenter> presenterProvider = null;

    /**
     * Turns the details RecyclerView into a bottom sheet and fills it with the forecast adapter.
     * BottomSheetBehavior.from throws if the RecyclerView's layout params do not carry a
     * BottomSheetBehavior.
     */
    private void setUpDetailsSheet() {
        BottomSheetBehavior chartsBehavior = BottomSheetBehavior.from(detailsRV);
        chartsBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Two thresholds keep the main sheet from flipping back and forth around one
                // value. Above 0.8 it expands, below 0.7 it collapses, and between them (for
                // example at 0.75) it keeps its last state.
                if (slideOffset > 0.8F) {
                    expandMainSheet();
                } else if (slideOffset < 0.7F) {
                    collapseMainSheet();
                }
                // Runs on every slide step, so the fade follows the sheet continuously.
                updateSheetAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }
        });

        // Built after the callback is registered, so the adapter must exist before any slide
        // reaches updateSheetAlpha, which reads detailsAdapter.
        detailsAdapter = new WeatherForecastAdapter(getContext(), cityRepository,
                weatherRepository, forecastRepository, preferences, settings);
        detailsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        detailsRV.setAdapter(detailsAdapter);
    }

    private void collapseMainSheet() {
        // collapse main sheet
        AnimationFragment controller = getDrawerController();
        if (controller != null) {
            controller.collapseSheet();
        }
    }

    /**
     * Cross-fades the two views. At progress 0.3 the forecast container has alpha 0.7 and the
     * details header 0.3; at 1 the container is fully transparent.
     */
    private void updateSheetAlpha(float progress) {
        forecastContainer.setAlpha(1 - progress);
        detailsAdapter.setHeaderAlpha(progress);
    }

    private void expandMainSheet() {
        // expand main sheet
        AnimationFragment controller = getDrawerController();
        if (controller != null) {
            controller.expandSheet();
        }
    }

    /**
     * Returns null when the host is not MainActivity, when there is no activity (instanceof is
     * false) or when getAnimationFragment throws, so callers must check for null.
     */
    private AnimationFragment getDrawerController() {
        AnimationFragment drawerController = null;
        try {
            drawerController = getActivity() instanceof MainActivity ?
                    ((MainActivity) getActivity()).getAnimationFragment() : null;
        } catch (Exception ignored) {
        }
        return drawerController;
    }

    /**
     * The flag is cleared before the dialog is shown, so later calls skip it. The dialog is not
     * cancelable, so back presses and outside taps do not close it; the OK button dismisses it
     * through DismissDialogClickListener.
     */
    private void showHomeHelpIfNeeded() {
        if (settings.isShowHomeHelp()) {
            settings.setShowHomeHelp(false);
            final Dialog dialog = new Dialog(getContext(), R.style.HomeHelpStyle);
            dialog.setContentView(R.layout.dialog_home_help);
            dialog.setCancelable(false);
            final Button button = (Button) dialog.findViewById(R.id.ok_button);
            button.setOnClickListener(DismissDialogClickListener.create(dialog));
            dialog.show();
        }
    }

    /**
     * Reads the location passed in the arguments and then removes it, so the location is consumed
     * once and a second call returns null. Also returns null when the fragment has no arguments.
     */
    @Override
    public Location getSelectedLocation() {
        if (getArguments() == null) {
            return null;
        }
        Location loc = getArguments().getParcelable("location_name");
        getArguments().remove("location_name");
        return loc;
    }

    @Override
    public void showLoading() {
        // Swaps the refresh button for the loading indicator; hideLoading reverses this.
        refresh.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingIndicator.show();
    }

    @Override
    public void hideLoading() {
        refresh.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.hide();
    }

    public void reloadData() {
        presenter.loadCities();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Pushed on every view creation, so coming back to this screen pushes HOME again.
        // analytics must already be injected at this point.
        analytics.push(NavigationItem.HOME);
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Empties the activity title, matching the empty string that getToolbarTitle returns.
        getActivity().setTitle("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the activity's application to be a WeatherApplication.
        AnalyticsTracker.trackHomePage((WeatherApplication) getActivity().getApplication());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = getResources();
        // Read here so showForecastItem can format with them; this must happen before any forecast
        // is shown.
        highTempSign = res.getString(R.string.high_temp_sign);
        lowTempSign = res.getString(R.string.low_temp_sign);
        feelsLikeSign = res.getString(R.string.feels_sign);

        // Starts with an empty list, which showCities fills later.
        spinnerAdapter = new CitySpinnerAdapter(getActivity(), R.layout.home_page_spinner_item, new ArrayList<>());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationsSpinner.setAdapter(spinnerAdapter);
        locationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reapplies the selection without animation, then reports the chosen index to the
                // presenter.
                locationsSpinner.setSelection(position, false);
                presenter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Must run after the views are bound, because it reads detailsRV.
        setUpDetailsSheet();

        showHomeHelpIfNeeded();
    }

    @Override
    protected void attachView(AppComponent appComponent) {
        // Fills presenterProvider, analytics, the repositories and settings through the
        // subcomponent obtained with a new Placeholder.
        appComponent.plus(new Placeholder()).inject(this);
    }

    public void selectLocation(Location loc) {
        // Hands a newly chosen location to the presenter.
        presenter.onLocationChanged(loc);
    }

    @Override
    public void showForecastItem(WeatherForecastViewModel item) {

        currentTemp.setText(item.getCurrentTemp());
        // Builds two lines. For example, labels Feels, H and L with values 20, 25 and 15 give
        // "Feels 20" and then "H 25 / L 15". The feels-like value comes from
        // item.getToday().getCurrentTemp().
        maxMinTemp.setText(String.format(Locale.getDefault(), "%s %s\n%s %s / %s %s",
                feelsLikeSign, item.getToday().getCurrentTemp(),
                highTempSign, item.getMaxTemp(),
                lowTempSign, item.getMinTemp()));
        // The status text here and the MainActivity status display in the next statement both come
        // from item.getWeatherStatus(). The host must be MainActivity for that cast.
        status.setText(WeatherUtils.resolveConditionText(getContext(),
                item.getWeatherStatus().weatherStatus(),
                item.getLongWeatherDescription()));

        ((MainActivity) getActivity()).showWeatherStatus(item.getWeatherStatus());

        detailsAdapter.setForecast(item);

        // Runs last, so the refresh button comes back only once every view shows the new item.
        hideLoading();
    }

    @Override
    public void showCities(List<City> items) {
        // Replaces the whole list; an empty list leaves the spinner with no entries.
        spinnerAdapter.clear();
        spinnerAdapter.addAll(items);
        spinnerAdapter.notifyDataSetChanged();
    }

    @Override
    protected CharSequence getToolbarTitle() {
        return "";
    }

    @Override
    protected void onReady() {
        super.onReady();
        detailsAdapter.unsubscribe();
    }

    @Override
    public void setSelectedIndex(int location) {
        // Moves the spinner without animation; the index refers to the list last passed to
        // showCities.
        locationsSpinner.setSelection(location, false);
    }

    @Override
    public void showTemperature(String temp) {
        // Inserts the given text into the last_update format string.
        lastUpdate.setText(getContext().getResources()
                .getString(R.string.last_update, temp));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the provider itself, so this class never calls get on it; injection must have run
        // before this point.
        dataBinder.loadForecast(this, presenterProvider);
    }

    @Override
    public void showLocalTime(String localTime) {
        time.setText(localTime);
    }

    @OnClick(R.id.refresh)
    public void refreshCity() {
        presenter.refreshSelectedCity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bound on every resume and stopped in onPause, so each return to the foreground binds
        // again.
        dataBinder.bindView(this);
    }

    @Override
    public void onPause() {
        // Stops the controller before the base onPause runs.
        dataBinder.stop();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Collapses the main activity's sheet on leaving, so an expansion triggered by the details
        // sheet does not remain. Nothing happens if no drawer controller is found.
        collapseMainSheet();
    }
}
