/*
 * Runs the intro slide that finds the user's starting city, either from device location or from a
 * place-search screen, and shows the result in a LocationCircle. Showing the slide subscribes
 * RequestLocationService. The location callbacks then lead through LocationPermissions to
 * startAutoLocate and the presenter, or to startPlaceSearch, whose result returns in
 * onActivityResult and goes to presenter.addCity. The presenter answers with showCity or
 * showLocationError. LocationLoader supplies the presenter in onActivityCreated, attaches it in
 * onResume and detaches it in onPause. View state is mirrored in fields, saved to the Bundle and
 * reapplied by updateViews, while the locating flags decide when to subscribe again.
 */
package com.talrilio.weather360.ui.intro.second;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLng;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.intro.IntroModule;
import com.talrilio.weather360.ui.intro.views.LocationCircle;
import com.talrilio.weatherwiz.R;

public class IntroSecondFragment extends AbstractIntroFragment
        implements IntroSecondView, LocationServiceCallback {

    /**
     * Text shown in the circle. It is copied from the view in saveViewState, and updateViews
     * pushes it back.
     */
    String circleText;
    /**
     * A View visibility constant for the progress layout. It is written by setProgressVisible and
     * saveViewState, and updateViews derives the other views' visibility from it.
     */
    int loadingVisibility;
    /**
     * True between onSlideShown and onSlideHidden. onResume only resubscribes while this is true.
     */
    boolean isViewUp;
    /**
     * Set on the first show of a slide that was not restored, so the automatic subscription in
     * onSlideShown happens once per instance. It is not part of the saved state.
     */
    boolean autoLocateStarted;
    /**
     * Set once a city or an error has been shown. It stops onResume and onSlideShown from
     * subscribing again.
     */
    boolean locatingDone;
    /**
     * True while a permission check or progress display is under way. It is cleared by showCity,
     * showLocationError and setProgressVisible(false).
     */
    private boolean locating;
    @BindView(R.id.intro_progress_layout) View introProgressLayout;
    @BindView(R.id.intro_location) LocationCircle locationCircle;
    @BindView(R.id.fail_location_message) TextViewNormal autoLocateFailMSG;
    @BindView(R.id.retry_layout) View retryLayout;
    RxPreferences preferences;
    /**
     * Assigned by LocationLoader's onLoadFinished rather than injected. It is null until the
     * loader delivers and again after a loader reset.
     */
    IntroSecondPresenter presenter;
    LocationLoader locationLoader = new LocationLoader();
    /**
     * Filled by IntroSecondFragmentInjector and passed to LocationLoader, which creates the
     * presenter from it.
     */
    javax.inject.Provider<IntroSecondPresenter> presenterProvider = null;
    private SecondIntroCallback listener;
    /**
     * The red cloud icon stands for "no city yet". updateViews treats only the green done icon as
     * success when deciding whether to hide the fail message.
     */
    int iconRes = R.drawable.ic_cloud_off_red_400_36dp;
    private Animation animation;
    /**
     * Set when onViewCreated receives a Bundle. It makes onSlideShown skip the first automatic
     * subscription and use only the resubscribe check.
     */
    private boolean restoredFromState;
    /**
     * Set when the place search starts, and cleared only in onDestroy or restored from the Bundle.
     * While it is true, onResume never resubscribes the location service.
     */
    boolean manualSearch = false;
    private String logTag = getClass().getSimpleName();

    // A numeric query is taken as a zip code, so it is stripped from the first address part.
    private String parseCityName(String searchedCity, String[] extractedNames) {
        // Integer.valueOf decides the branch. For "10001" with first part "New York 10001", the
        // result is "New York " with its trailing space. "Paris" or a number too large for int,
        // such as "12345678901", throws and is returned unchanged.
        try {
            Integer.valueOf(searchedCity);
            timber.log.Timber.d("city searched by zip code");
            if (extractedNames[0].contains(searchedCity)) {
                return extractedNames[0].replace(searchedCity, "");
            } else {
                return extractedNames[0];
            }
        } catch (Exception ignored) {
            timber.log.Timber.d("city searched by name");
            return searchedCity;
        }
    }

    private void setRetryVisible(boolean show) {
        if (show) {
            retryLayout.setVisibility(View.VISIBLE);
        } else {
            retryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the mirrored fields to the views. It is called after the view is created and on
     * every setProgressVisible.
     */
    private void updateViews() {
        introProgressLayout.setVisibility(loadingVisibility);
        // Progress excludes both the circle and the fail message, and the fail message follows the
        // circle, so it is visible whenever progress is hidden and no city was found.
        locationCircle.setVisibility(loadingVisibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        autoLocateFailMSG.setVisibility(loadingVisibility == View.VISIBLE
                || iconRes == R.drawable.ic_done_green_400_36dp ?
                View.GONE : View.VISIBLE);
        locationCircle.setText(circleText);
        locationCircle.setIcon(iconRes);
    }

    /**
     * Reads back from the views, because showCity, showLocationError and startAutoLocate change
     * the views directly without updating these fields. It runs in onPause, so the saved state
     * reflects what was last on screen.
     */
    private void saveViewState() {
        loadingVisibility = introProgressLayout.getVisibility();
        circleText = locationCircle.getText().toString();
        iconRes = locationCircle.getIconResourceId();
    }

    /**
     * Runs on every onViewCreated, so these two preferences are overwritten each time the view is
     * rebuilt.
     */
    private void setUnitsFromLocale() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        String countryCodeValue2 = tm.getSimCountryIso();

        // Either the network or the SIM country code being "us" is enough to pick the first pair
        // of values.
        if (countryCodeValue.equals("us") || countryCodeValue2.equals("us")) {
            preferences.putBoolean("pref_measurement_unit", true);
            preferences.putBoolean("pref_clock_format", false);
        } else {
            preferences.putBoolean("pref_measurement_unit", false);
            preferences.putBoolean("pref_clock_format", true);
        }
    }

    /**
     * Keeps the three fields consistent. For example, true gives progress VISIBLE, locating true
     * and locatingDone false, and false gives the reverse. updateViews then recomputes the circle
     * and fail-message visibility.
     */
    private void setProgressVisible(boolean show) {
        loadingVisibility = show ? View.VISIBLE : View.GONE;
        locatingDone = !show;
        locating = show;
        updateViews();
    }

    @Override
    public void onSlideShown() {
        isViewUp = true;
        super.onSlideShown();
        // Only the first show of a slide that was not restored starts location on its own.
        if (!restoredFromState && !autoLocateStarted) {
            autoLocateStarted = true;
            RequestLocationService.getInstance(getContext(), this).subscribe();
        } else {
            // The presenter can finish while no view is attached, which leaves locatingDone false
            // even though isDone is true. In that case the service is subscribed again so that a
            // result reaches the screen.
            if (!locatingDone && presenter.isDone()) {
                RequestLocationService.getInstance(getContext(),
                        this).subscribe();
            }
        }
    }

    @Override
    public void onSlideHidden() {
        isViewUp = false;
        super.onSlideHidden();
        RequestLocationService.getInstance(getContext(), this).onStart();
    }

    /**
     * Reached from LocationPermissions once the permission is available. It sets the views
     * directly instead of calling setProgressVisible, so locating keeps the true value that
     * checkLocationPermission set.
     */
    public void startAutoLocate() {
        locationCircle.setVisibility(View.GONE);
        autoLocateFailMSG.setVisibility(View.GONE);
        introProgressLayout.setVisibility(View.VISIBLE);
        presenter.loadAutoLocation();
    }

    public void checkLocationPermission() {
        // Marked before the permission request, so an onResume that follows the system dialog does
        // not take the first resubscribe branch.
        locating = true;
        LocationPermissions.requestLocation(this);
    }

    /**
     * Puts the slide into its error state first. The Snackbar's allow action then runs the
     * permission check again through onLocateClicked.
     */
    void showPermissionRationale() {
        showLocationError();
        Snackbar.make(getView(), R.string.auto_locate_permission_needed,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.allow, view -> onLocateClicked(view))
                .show();
    }

    void showPermissionDenied() {
        showLocationError();
        Toast.makeText(getContext(), R.string.go_permission_page, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_second_intro, container, false);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult() called");
        super.onActivityResult(requestCode, resultCode, data);

        // Progress is shown for every result before the request code is examined. The place-search
        // branches below turn it off for error and cancel.
        setProgressVisible(true);

        // The service receives every result as well, including the one for its own resolution
        // request started in onResolutionRequired.
        RequestLocationService.getInstance(getContext(), this)
                .onActivityResult(requestCode, resultCode, data);

        // 24 is the request code of the place search
        if (requestCode == 24) {
            if (resultCode == Activity.RESULT_OK) {
                com.google.android.gms.location.places.d_2 place =
                        com.google.android.gms.location.places.a.a_2.a(getContext(), data);
                Log.i(logTag, "Place Selected: " + place.d());
                LatLng latLng = place.e();
                // The text from place.c() is split on commas. For example, "Springfield, IL, USA"
                // gives three parts, so cityName is "Springfield" and country is " IL", keeping
                // its leading space. With fewer than three parts, cityName comes from place.d()
                // and country is the first part.
                String[] extractedNames = place.c().toString().split(",");
                String cityName, country;
                if (extractedNames.length < 3) {
                    cityName = place.d().toString();
                    country = extractedNames[0];
                } else {
                    cityName = extractedNames[0];
                    country = extractedNames[1];
                }

                City city = City.create("AUTO_LOCATED", parseCityName(cityName, extractedNames),
                        country, (float) latLng.a, (float) latLng.b, true, 0);

                // The outcome comes back from the presenter as showCity or showLocationError,
                // which ends the progress shown above.
                presenter.addCity(city);

            } else if (resultCode == 2) {
                Status status = com.google.android.gms.location.places.a.a_2.b(getContext(), data);
                Log.d(logTag, "Error: Status = " + status.toString());
                setProgressVisible(false);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                setProgressVisible(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the code used by LocationPermissions.requestLocation, is acted on.
        LocationPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a_2.b(this, savedInstanceState);
    }

    void onRetryClicked(View view) {
        startPlaceSearch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            restoredFromState = true;
        } else {
            // circleText is null only when neither a restore nor an earlier view creation has set
            // it.
            if (circleText == null) {// first run
                circleText = getString(R.string.intro_location_not_found);
            }
        }
        // Loaded here so that showCity and showLocationError can run the scale-up on the circle.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        updateViews();
        setUnitsFromLocale();
    }

    @Override
    public void onResolutionRequired(Status status) {
        try {
            // The resolution result goes to the activity under RequestLocationService.requestCode.
            // The failure to start it is only printed.
            status.startResolutionForResult(getActivity(), RequestLocationService.requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachView(AppComponent component) {
        // This fills the injected fields, presenterProvider and preferences. It must happen before
        // onActivityCreated hands presenterProvider to LocationLoader.
        component.plus(new IntroModule())
                .inject(this);
    }

    @Override
    public void showCity(City city) {
        setRetryVisible(false);
        locatingDone = true;
        locating = false;

        // These views are set directly. The green done icon is what updateViews and saveViewState
        // later use to keep the fail message hidden.
        introProgressLayout.setVisibility(View.GONE);
        locationCircle.setText(city.name());
        locationCircle.setIcon(R.drawable.ic_done_green_400_36dp);
        locationCircle.showWithAnimation(animation);
        locationCircle.setVisibility(View.VISIBLE);

        // The found city's id becomes the stored notification city.
        preferences.getNotificationCity().set(city.id());

        // The listener is null after onDetach, so the host is not called once the fragment has
        // been detached.
        if (listener != null) {
            listener.onSecondIntroDone();
        }

        // After success, tapping the circle jumps to the last intro slide.
        locationCircle.setOnClickListener(view -> onSkipClicked(view));
    }

    public void setListener(SecondIntroCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setLocationService(LocationServiceHolder holder) {
        // Called by the presenter on later attaches, so the holder kept in the presenter calls
        // back into this fragment instance.
        holder.setCallback(this);
    }

    @Override
    public void showLocationError() {
        timber.log.Timber.e("failedToLocate");
        locatingDone = true;
        locating = false;
        introProgressLayout.setVisibility(View.GONE);
        autoLocateFailMSG.setVisibility(View.VISIBLE);
        locationCircle.setText(R.string.intro_location_not_found);
        locationCircle.setIcon(R.drawable.ic_cloud_off_red_400_36dp);
        locationCircle.showWithAnimation(animation);
        // After a failure, tapping the circle opens the place search instead.
        locationCircle.setOnClickListener(view -> onSearchClicked(view));
        setRetryVisible(true);
    }

    @Override
    public LocationServiceHolder getLocationService() {
        // The presenter calls this on its first attach and keeps the returned holder.
        return RequestLocationService.getInstance(getContext(), this);
    }

    @Override
    public void onLocationEnabled() {
        checkLocationPermission();
    }

    @Override
    public void onLocationDisabled() {
        showLocationError();
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.a();
        int status = googleApiAvailability.a(getContext());
        // If the availability status is anything other than SUCCESS, an error dialog with a no-op
        // cancel listener is shown. Only on SUCCESS does the place search open.
        if (status != ConnectionResult.SUCCESS) {
            Dialog dialog = googleApiAvailability.getErrorDialog(getActivity(), status, 0, di -> {
            });
            dialog.show();
        } else {
            this.startPlaceSearch();
        }
    }

    public void startPlaceSearch() {
        // Set before the search screen opens, so the onResume that follows it does not resubscribe
        // automatic location.
        manualSearch = true;
        try {
            AutocompleteFilter typeFilter = new AutocompleteFilter.a_2()
                    .a(1007)
                    .a();
            Intent intent =
                    new com.google.android.gms.location.places.a.a_2.a_3(2)
                            .a(typeFilter)
                            .a(getActivity());
            // Request code 24 is the one that onActivityResult handles as a place-search result.
            startActivityForResult(intent, 24);
        } catch (GooglePlayServicesRepairableException e) {
            // A repairable error shows the availability error dialog, while an unavailable one
            // only shows a Toast. In neither case is the search screen started.
            GoogleApiAvailability
                    .a().getErrorDialog(getActivity(), e.a(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            String message = getString(R.string.google_play_services_not_available)
                    + GoogleApiAvailability.a().c(e.a);
            Log.d(logTag, message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This assumes the host activity is an IntroActivity. Any other host fails with
     * ClassCastException.
     */
    void onSkipClicked(View view) {
        ((IntroActivity) getActivity()).goToLastSlide();
    }

    void onSearchClicked(View view) {
        this.startPlaceSearch();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is assigned only when the loader delivers. onResume and onSlideShown call
        // it, so this step has to come first.
        locationLoader.initLoader(this, presenterProvider);
    }

    void onLocateClicked(View view) {
        checkLocationPermission();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d.a_2.a(this, outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field so that a later instance built from fresh fields starts with automatic
        // resubscription allowed.
        manualSearch = false;
        // Detaches this fragment from the shared service so it is no longer called after it is
        // destroyed.
        RequestLocationService.getInstance(getContext(), this).clearCallback();
    }

    @OnClick(R.id.manual_locate)
    public void manualLocate() {
        startPlaceSearch();
    }

    @OnClick(R.id.retry_auto_locate)
    public void relocate() {
        // The retry button goes straight to the presenter and skips the permission check in
        // checkLocationPermission.
        setProgressVisible(true);
        presenter.loadAutoLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached before anything else, so results reported from here on reach
        // this view.
        locationLoader.attachView(this);
        Log.d(logTag, "onResume() called");
        if (!manualSearch) {
            // The first branch covers the case where nothing has started yet. The second covers a
            // presenter that finished while detached, for example an error during onPause, whose
            // result never reached the view.
            if (isViewUp && !locating && !locatingDone) {
                RequestLocationService.getInstance(getContext(),
                        this).subscribe();
            } else if (isViewUp && !locatingDone && presenter.isDone()) {
                RequestLocationService.getInstance(getContext(),
                        this).subscribe();
            }
        }

        // If the presenter finished without a city, the circle is rewired to open the place
        // search.
        if (presenter.hasFinishedWithoutLocation()) {
            locationCircle.setOnClickListener(view -> onRetryClicked(view));
        }
    }

    @Override
    public void onPause() {
        // The view is detached before super.onPause, so the presenter stops calling into it from
        // this point on.
        locationLoader.startLoading();
        super.onPause();
        // Snapshots the views into fields, ready for onSaveInstanceState and the next updateViews.
        saveViewState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that showCity does not call back into a detached host.
        listener = null;
    }

}
