/*
 * Full-screen dialog fragment that finds the user's current location and shows the result in a
 * LocationCircle. Control starts in onShow, which subscribes the RequestLocationService held in
 * presenter. Its callbacks lead either to requestPermission, then LocationPermissionHelper and
 * startLocating, which asks the AutoLocatePresenter in locator to locate, or, when location is
 * disabled, to the Play services place picker. Results end in showLocation or showError. presenter
 * must be set by getIntro or showIntro, and locator by AutoLocationLoader's callbacks, before the
 * lifecycle methods that dereference them run.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLng;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.intro.second.LocationServiceCallback;
import com.talrilio.weather360.ui.intro.second.LocationServiceHolder;
import com.talrilio.weather360.ui.intro.second.RequestLocationService;
import com.talrilio.weather360.ui.intro.views.LocationCircle;
import com.talrilio.weatherwiz.R;

public class AutoLocationDialog
        extends AutoLocationBaseDialog
        implements LocationServiceCallback, AutoLocateView {
    /**
     * Owns the loader that supplies locator, and attaches or detaches this view on resume and
     * pause.
     */
    AutoLocationLoader loaderHelper;
    /**
     * Set and cleared only by AutoLocationLoader's callbacks, so it stays null until the loader
     * delivers.
     */
    AutoLocatePresenter locator;
    /**
     * Null until AutoLocationDialog_MembersInjector stores the provider. onActivityCreated hands
     * it to the loader, which creates the presenter.
     */
    javax.inject.Provider<AutoLocatePresenter> locatorProvider;
    @BindView(R.id.re_auto_location)
    LocationCircle locationCircle;
    /**
     * Package-private so that AutoLocationDialog$$Icepick can save and restore it, like
     * locatingDone, loadingVisibility, circleText and iconRes.
     */
    boolean isViewUp;
    boolean locatingDone;
    private String tag = getClass().getSimpleName();
    private RequestLocationService presenter;
    boolean started;
    private boolean locatingInProgress;
    private boolean viewRestored;
    /**
     * VISIBLE means the progress dialog was showing. The circle is then kept hidden, and getIntro
     * shows the progress dialog again.
     */
    int loadingVisibility;
    String circleText;
    int iconRes;
    private Animation scaleUpAnim;
    private ProgressDialog progressDialog;
    private boolean retainOnPause;
    private LocationFoundListener locationFoundListener;

    /**
     * The defaults describe a fresh dialog: loading is visible and the icon is the failure icon,
     * until a result replaces them.
     */
    public AutoLocationDialog() {
        this.loaderHelper = new AutoLocationLoader();
        this.locatorProvider = null;
        this.loadingVisibility = View.VISIBLE;
        this.iconRes = R.drawable.ic_cloud_off_red_400_36dp;
    }

    /**
     * Needs the bound view and a Context, so it runs from onViewCreated. The progress dialog and
     * the circle are kept mutually exclusive: loading VISIBLE makes the circle GONE, and any other
     * value makes it VISIBLE.
     */
    private void initLocationCircle() {
        // initialize progress dialog
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.re_auto_locate_title);
        progressDialog.setMessage(getString(R.string.re_auto_locate_msg));

        // initialize location circle
        locationCircle.setVisibility((loadingVisibility == View.VISIBLE) ? View.GONE : View.VISIBLE);
        locationCircle.setText(circleText);
        locationCircle.setIcon(iconRes);
    }

    /**
     * Copies the current UI into the saved fields before a pause. Example: if the progress dialog
     * is showing, loadingVisibility becomes VISIBLE, so after recreation the circle starts hidden
     * and getIntro shows progress again.
     */
    private void saveCircleState() {
        if (progressDialog.isShowing())
            loadingVisibility = View.VISIBLE;
        else loadingVisibility = View.GONE;

        circleText = locationCircle.getText().toString();
        iconRes = locationCircle.getIconResourceId();
    }

    /**
     * Request code 24 must match the check in onActivityResult. A repairable Play services error
     * shows the services error dialog. An unavailable service is logged and shown as a toast.
     */
    private void launchPlacePicker() {
        try {
            AutocompleteFilter filter = new AutocompleteFilter.a_2().a(5).a();
            Intent intent = new com.google.android.gms.location.places.a.a_2.a_3(2).a(filter).a(getActivity());
            startActivityForResult(intent, 24);
        } catch (GooglePlayServicesRepairableException e) {
            com.google.android.gms.common.b_2.a().a(getActivity(), e.a(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            String message = "Google Play Services is not available: " + com.google.android.gms.common.b_2.a().c(e.a);
            Log.e(tag, message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first show of a view that was not restored subscribes once and marks started. Later
     * shows subscribe again only if this dialog has no result yet but locator reports it is done.
     */
    @Override
    public void onShow() {
        isViewUp = true;
        super.onShow();
        if (!viewRestored && !started) {
            // request location
            started = true;
            presenter.subscribe();
        } else if (!locatingDone && locator.isDone()) {
            presenter.subscribe();
        }
    }

    /**
     * Unsubscribing stops service callbacks while the dialog is hidden. onShow subscribes again.
     */
    @Override
    public void onHide() {
        isViewUp = false;
        super.onHide();
        presenter.unsubscribe();
    }

    /**
     * The progress dialog shown here is dismissed by showLocation or showError.
     */
    public void startLocating() {
        locationCircle.setVisibility(View.GONE);
        progressDialog.show();
        locator.locate();
    }

    /**
     * The flag is set before asking, so that onResume, which runs again after the system
     * permission prompt closes, does not subscribe a second time while the request is pending.
     */
    public void requestPermission() {
        locatingInProgress = true;
        LocationPermissionHelper.checkAndRequest(this);
    }

    /**
     * The Snackbar action calls onRetryClicked, which repeats requestPermission.
     */
    void showPermissionRationale() {
        showError();
        Snackbar.make(getView(), "We need this permission to locate your current location.", Snackbar.LENGTH_LONG)
                .setAction("Allow", PermissionRetryClickListener.create(this))
                .show();
    }

    void showPermissionDenied() {
        showError();
        Toast.makeText(getContext(), "Go to permission page...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_auto_location, container, false);
        return v;
    }

    /**
     * Every result goes to presenter first, so its own requests are handled. Then the place picker
     * result with code 24 is turned into a City. Splitting the address on commas: "Paris, France"
     * has 2 parts, fewer than 3, so name is the place name and region is "Paris". "10 Main St,
     * Springfield, USA" gives name "10 Main St" and region " Springfield", with its leading space
     * kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24) {
            if (resultCode == Activity.RESULT_OK) {
                com.google.android.gms.location.places.d_2 place =
                        com.google.android.gms.location.places.a.a_2.a(getContext(), data);
                Log.i(tag, "Place Selected: " + place.d());
                LatLng latLng = place.e();
                String address = place.c().toString();
                String[] addressSplit = address.split(",");
                String name = "";
                String region = "";
                if (addressSplit.length < 3) {
                    name = place.d().toString();
                    region = addressSplit[0];
                } else {
                    name = addressSplit[0];
                    region = addressSplit[1];
                }
                City city = City.create(place.b(), name, region, (float) latLng.a, (float) latLng.b, true, 0);
                showLocation(city);
                locationCircle.setText(name + ", " + region);
                locationCircle.setIcon(R.drawable.ic_done_green_400_36dp);

            } else if (resultCode == 2) {
                Status status = com.google.android.gms.location.places.a.a_2.b(getContext(), data);
                Log.e(tag, "Error: Status = " + status.toString());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestResult(this, requestCode, grantResults);
    }

    /**
     * Saved fields are restored here, before onViewCreated, so that initLocationCircle sees them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a_2.b(this, savedInstanceState);
        setStyle(1, R.style.FullWidthDialogStyle);

    }

    /**
     * Wired by AutoLocationDialog_ViewBinding, so a tap anywhere on the root view dismisses the
     * dialog.
     */
    @OnClick(R.id.autolocate_root)
    public void rootClicked() {
        dismiss();
    }

    void onCurrentLocationClicked(View v) {
        launchPlacePicker();
    }

    /**
     * A saved Bundle sets viewRestored, which stops onShow from starting a fresh request.
     * circleText must get its default before initLocationCircle reads it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            viewRestored = true;
        } else {
            if (circleText == null)
                circleText = getString(R.string.intro_location_not_found);
        }

        scaleUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        initLocationCircle();
    }

    /**
     * A SendIntentException is only printed, and the dialog keeps its current state.
     */
    @Override
    public void onResolutionRequired(Status status) {
        try {
            status.a(getActivity(), RequestLocationService.requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        AutoLocationComponent subcomponent = appComponent.getAutoLocationSubcomponent(new AutoLocationModule());
        subcomponent.inject(this);
    }

    /**
     * Both flags are set so that onResume and onShow will not subscribe again. The listener, if
     * any, is told before the Snackbar appears.
     */
    @Override
    public void showLocation(City city) {
        locatingDone = true;
        locatingInProgress = false;
        progressDialog.dismiss();
        locationCircle.setText(city.name());
        locationCircle.setIcon(R.drawable.ic_done_green_400_36dp);
        locationCircle.showWithAnimation(scaleUpAnim);
        locationCircle.setVisibility(View.VISIBLE);

        if (locationFoundListener != null)
            locationFoundListener.onLocationFound();

        Snackbar.make(getView(), city.name() + " Found", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Adopts a holder created elsewhere instead of the one from getIntro. The cast throws
     * ClassCastException if the holder is not a RequestLocationService.
     */
    @Override
    public void showIntro(LocationServiceHolder fragment) {
        fragment.setCallback(this);
        presenter = (RequestLocationService) fragment;
    }

    public void setLocationFoundListener(LocationFoundListener locationFoundListener) {
        this.locationFoundListener = locationFoundListener;
    }

    /**
     * Marks locating as done, so no resubscription happens. A tap on the circle then opens the
     * place picker through PlacePickerClickListener.
     */
    @Override
    public void showError() {
        locatingDone = true;
        locatingInProgress = false;
        progressDialog.dismiss();
        locationCircle.setText(R.string.intro_location_not_found);
        locationCircle.setIcon(R.drawable.ic_cloud_off_red_400_36dp);
        locationCircle.showWithAnimation(scaleUpAnim);
        locationCircle.setOnClickListener(PlacePickerClickListener.create(this));
    }

    /**
     * Creates a new RequestLocationService, with this dialog as its callback, each time it is
     * called. With the constructor default, progress is shown at once.
     */
    @Override
    public LocationServiceHolder getIntro() {
        if (loadingVisibility == View.VISIBLE)
            progressDialog.show();

        presenter = new RequestLocationService(getContext(), this);
        return presenter;
    }

    @Override
    public void onLocationEnabled() {
        requestPermission();
    }

    /**
     * A nonzero availability code shows the services error dialog for that code, whose cancel does
     * nothing. A code of zero goes straight to the place picker.
     */
    @Override
    public void onLocationDisabled() {
        showError();
        // did not work, lets try to show place picker
        com.google.android.gms.common.b_2 api = com.google.android.gms.common.b_2.a();
        int avail = api.a(getContext());
        if (avail != 0)
            api.a(getActivity(), avail, 0, DismissCancelListener.get()).show();
        else launchPlacePicker();
    }

    void onPickPlaceClicked(View v) {
        launchPlacePicker();
    }

    void onRetryClicked(View v) {
        requestPermission();
    }

    /**
     * The loader needs the activity's LoaderManager and application context, so it is set up only
     * once the activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loaderHelper.init(this, locatorProvider);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d.a_2.a(this, outState);
    }

    /**
     * getDialog() is null when the fragment is not shown as a dialog, so the window is resized
     * only when there is one.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Clearing the callback stops the service from calling back into a destroyed dialog. presenter
     * must be set by this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
        presenter.clearCallback();
    }

    /**
     * The view is attached first, so locator can report to it. If the view is up, nothing is
     * pending and there is no result, it subscribes again. If the view is up with no result but
     * locator is done, it subscribes again. If the view is not up, it runs onShow.
     */
    @Override
    public void onResume() {
        super.onResume();
        loaderHelper.start(this);
        if (isViewUp && !locatingInProgress && !locatingDone)// we kept the state
            presenter.subscribe();
        else if (isViewUp && !locatingDone && locator.isDone()) {
            presenter.subscribe();
        } else if (!isViewUp && !retainOnPause) onShow();

        // after a failed locate, a click on the circle opens the place picker
        if (locator.hasFailed())
            locationCircle.setOnClickListener(CurrentLocationClickListener.create(this));
    }

    /**
     * The view is detached before anything else. The circle state is saved before onHide, so the
     * UI is captured as it was shown.
     */
    @Override
    public void onPause() {
        loaderHelper.stop();
        super.onPause();
        saveCircleState();
        if (!retainOnPause) onHide();
    }

    /**
     * Called only from showLocation, after a location is found.
     */
    public interface LocationFoundListener {

        void onLocationFound();
    }
}
