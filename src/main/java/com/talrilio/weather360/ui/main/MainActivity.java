/*
 * Hosts the main screen: a navigation drawer with a location widget, a container that swaps the
 * forecast, store, locations and radar fragments, and an animated weather backdrop behind a
 * colored overlay. Drawer picks are stored in pendingNavigation and applied only once the drawer
 * has finished closing. Preference streams from weatherRepository reload the widget after settings
 * change, and they decide whether returning from settings relaunches the activity. onCreate wires
 * the drawer, then either starts the intro or shows the home forecast. onResume and onPause pair
 * the weather-update receiver with presenter loading and unsubscribing.
 */
package com.talrilio.weather360.ui.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.di2.ServiceLauncher;
import com.talrilio.weather360.fragments.FragmentUtils;
import com.talrilio.weather360.di2.init.AppInitializer;
import com.talrilio.weather360.domain.cache.NavigationItem;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.ui.animation.AnimationFragment;
import com.talrilio.weather360.ui.base.ActivityNavigator;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weather360.ui.base.CircularTransitionActivity;
import com.talrilio.weather360.ui.drawer.util.WeatherTypefaceSpan;
import com.talrilio.weather360.ui.drawer.views.HorizontalDrawer;
import com.talrilio.weather360.ui.drawer.views.LocationWidget;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.locations.LocationsFragment;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.radar.WindytyRadarFragment;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weather360.ui.settings.SettingsActivity;
import com.talrilio.weather360.ui.store.StoreFragment;
import com.talrilio.weather360.ui.store.dialogue.GotoStoreDialogue;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weatherwiz.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, LocationWidget.CityClickListener,
        MainPresenter.MainPresenterView {

    /**
     * Tag for the home forecast fragment, passed to both showFragment and the fragment transaction
     * in onLocationShown.
     */
    private static final String HOME_PAGE_TAG = "homepage";
    /**
     * Tag used both when adding AnimationFragment and when looking it up in getAnimationFragment,
     * so the two must match.
     */
    private static final String ANIMATION_FRAGMENT = "animation_fragment";
    /**
     * Key for a Location passed either as an intent extra or as the forecast fragment's argument
     * bundle.
     */
    private static final String EXTRA_LOCATION_NAME = "location_name";
    private static final String PREF_FIRST_RUN = "pref_first_run";
    /**
     * Request codes told apart in onActivityResult, so each must differ from the others.
     */
    private static final int INTRO_REQUEST = 31;
    private static final int RESTART_REQUEST = 43;
    private static final int SEARCH_PLACE_REQUEST = 500;

    @BindView(R.id.animations_overlay)
    FrameLayout animationOverlay;

    @BindView(R.id.main_drawer)
    HorizontalDrawer mDrawer;

    @BindView(R.id.main_navigation)
    NavigationView mNavigation;

    MainPresenter homePresenter;
    /**
     * initLoader runs on it at the start of onCreate, and attachView runs on each onResume.
     */
    MainScreenController lifecycle = new MainScreenController();
    LocationWidget locationWidget;
    FloatingActionButton addCityButton;
    PreferenceStore preferences;
    JobAction syncJob;
    RxPreferenceStoreImpl weatherRepository;
    FontProvider typefaceProvider;
    javax.inject.Provider<MainPresenter> presenterProvider = null;
    /**
     * Holds the three debounced preference subscriptions made in setupNavigation, which are
     * released together in onDestroy.
     */
    private CompositeSubscription subscriptions2;
    /**
     * Launch counts at which the store and rating dialogs first appear. See updateLaunchCount.
     */
    private final int storeLaunchThreshold = 10;
    private final int ratingLaunchThreshold = 25;

    /**
     * One flag per preference stream. All start true, so the first value each stream delivers only
     * clears its flag and does not reload the widget.
     */
    private boolean[] pendingFlags = new boolean[]{true, true, true};
    /**
     * Drawer choice waiting to be applied when the drawer closes. It is reset to NONE once
     * handled.
     */
    private NavigationItem pendingNavigation = NavigationItem.NONE;

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts are handled only while the
     * activity is resumed.
     */
    private BroadcastReceiver weatherUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            locationWidget.reload();
            refreshForecast();
        }
    };
    /**
     * Language subscription from subscribeToWeather. It is kept apart from subscriptions2 but is
     * also released in onDestroy.
     */
    private Subscription refreshSubscription = null;
    /**
     * Set by markRestartNeeded. It is checked and reset when the settings screen returns under
     * RESTART_REQUEST.
     */
    private boolean restartNeeded = false;
    private boolean firstResume = true;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // From Lollipop on, the status bar is made translucent so content draws under it. The
        // container is padded by the status bar height so its content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusHeight = getStatusBarHeight();

            View main = findViewById(R.id.container);
            main.setPadding(0, statusHeight, 0, 0);
        }
    }

    private void styleNavigationMenu(NavigationView navigationView) {
        Menu m = navigationView.getMenu();
        // Applies the app typeface to each top-level item and to every item of its submenu.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for aapplying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuTypeface(subMenuItem);
                }
            }

            applyMenuTypeface(mi);
        }
    }

    private void applyMenuTypeface(MenuItem menuItem) {
        SpannableString string = new SpannableString(menuItem.getTitle());
        // The span covers the whole title. INCLUSIVE_INCLUSIVE also extends it to text inserted at
        // either end.
        string.setSpan(new WeatherTypefaceSpan("", typefaceProvider.getTypeface(this)),
                0,
                string.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(string);
    }

    private void handlePendingNavigation(NavigationItem navigationItem) {
        // Does nothing when the item is null or the navigator is finished, and in that case
        // pendingNavigation keeps its value.
        if (navigationItem != null && !ActivityNavigator.isFinished()) {
            switch (navigationItem) {
                case NONE:
                    return;
                case HOME:
                    // Each fragment case is skipped if that fragment is already in the container,
                    // so reselecting the current page does not recreate it. Home hides the overlay
                    // to reveal the animation, while the other pages show the overlay.
                    if (!(getCurrentFragment() instanceof WeatherForecastFragment)) {
                        ActivityNavigator.getInstance().showFragment(new WeatherForecastFragment(), HOME_PAGE_TAG);
                        hideOverlay();
                    }
                    break;
                case STORE:
                    if (!(getCurrentFragment() instanceof StoreFragment)) {
                        ActivityNavigator.getInstance().showFragment(new StoreFragment());
                        showOverlay();
                    }
                    break;
                case LOCATION:
                    if (!(getCurrentFragment() instanceof LocationsFragment)) {
                        ActivityNavigator.getInstance().showFragment(new LocationsFragment());
                        showOverlay();
                    }
                    break;
                case RADAR:
                    if (!(getCurrentFragment() instanceof WindytyRadarFragment)) {
                        ActivityNavigator.getInstance().showFragment(new WindytyRadarFragment());
                        showOverlay();
                    }
                    break;
                case SETTING:
                    // Settings opens as a separate activity, and its return under RESTART_REQUEST
                    // may relaunch this one.
                    startActivityForResult(new Intent(this, SettingsActivity.class), RESTART_REQUEST);
            }
            pendingNavigation = NavigationItem.NONE;
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension. If the resource is missing it returns 0,
        // which leaves no top padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void subscribeToWeather() {
        // The language preference is read on the io scheduler and delivered on the main thread.
        // Every value reaches markRestartNeeded through RestartFlagConsumer.
        refreshSubscription = weatherRepository
                .getChooseLanguage()
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RestartFlagConsumer.create(this), LogOnErrorAction.getInstance());
    }

    private void showAnimationFragment() {
        // Replace leaves at most one fragment in animation_container, registered under
        // ANIMATION_FRAGMENT.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.animation_container, new AnimationFragment(), ANIMATION_FRAGMENT)
                .commit();
    }

    private void setupNavigation() {
        // Requires typefaceProvider and weatherRepository to be set already, since both are used
        // below.
        subscriptions2 = new CompositeSubscription();
        styleNavigationMenu(mNavigation);
        mNavigation.setNavigationItemSelectedListener(this);
        // Header view 0 holds the current-city text, the location widget and the add-city button.
        RelativeLayout headerView = (RelativeLayout) mNavigation.getHeaderView(0);

        AppCompatTextView currentLocation = (AppCompatTextView) headerView.findViewById(R.id.curr_city);
        locationWidget = (LocationWidget) headerView.findViewById(R.id.nav_location_widget);
        locationWidget.setCurrentLocationTextView(currentLocation);
        locationWidget.setCityClickListener(this);

        addCityButton = (FloatingActionButton) headerView.findViewById(R.id.add_city_fab);
        addCityButton.setOnClickListener(AddCityClickListener.create(this));

        mDrawer.setViews(mNavigation, locationWidget);

        // Feel-temperature and measurement-unit changes share one stream. Debounce waits until 6
        // seconds pass with no new value, so a burst of setting changes yields a single
        // clearFirstPendingFlag call with the last value.
        Subscription viewState2 = weatherRepository
                .getFeelTemp()
                .asObservable()
                .mergeWith(weatherRepository.getMeasurementUnit().asObservable())
                .debounce(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanFlagConsumer.create(this), LogOnErrorActionB.getInstance());
        // Weather-provider changes are debounced the same way and go to clearSecondPendingFlag.
        Subscription errorState = weatherRepository
                .getWeatherProvider()
                .asObservable()
                .debounce(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringFlagConsumer.create(this), LogOnErrorActionC.getInstance());
        // Language changes are debounced and go to MainActivityStringConsumer. This is a second
        // subscription to the same preference that subscribeToWeather uses.
        Subscription viewStateDec = weatherRepository
                .getChooseLanguage()
                .asObservable()
                .debounce(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityStringConsumer.create(this), MainErrorConsumer.getInstance());

        subscriptions2.add(viewState2);
        subscriptions2.add(errorState);
        subscriptions2.add(viewStateDec);
    }

    private android.support.v4.app.Fragment getCurrentFragment() {
        return FragmentUtils.getFragmentAt(getSupportFragmentManager(), R.id.container);
    }

    void clearFirstPendingFlag(Boolean aBoolean) {
        // The widget reloads only if all three flags were already clear before this call. Example:
        // starting from {true,true,true}, a value here gives {false,true,true} with no reload.
        // Once all three are false, every later value reloads.
        if (!pendingFlags[0] && !pendingFlags[1] && !pendingFlags[2]) {
            locationWidget.reload();
        }
        pendingFlags[0] = false;
    }

    void clearSecondPendingFlag(String s) {
        // Same rule as clearFirstPendingFlag, applied to the weather-provider stream's flag.
        if (!pendingFlags[0] && !pendingFlags[1] && !pendingFlags[2]) {
            locationWidget.reload();
        }
        pendingFlags[1] = false;
    }

    void clearThirdPendingFlag(String s) {
        // Same rule as the other two, applied to the third flag.
        if (!pendingFlags[0] && !pendingFlags[1] && !pendingFlags[2]) {
            locationWidget.reload();
        }
        pendingFlags[2] = false;
    }

    private void openSearchPlace() {
        // The add-city button's on-screen position becomes the center of the search screen's
        // circular transition. The result arrives under SEARCH_PLACE_REQUEST.
        int[] location = new int[2];
        addCityButton.getLocationOnScreen(location);
        Intent intent = new Intent(this, SearchPlaceActivity.class);
        intent.putExtra(CircularTransitionActivity.EXTRA_CENTER_X, location[0]);
        intent.putExtra(CircularTransitionActivity.EXTRA_CENTER_Y, location[1]);
        startActivityForResult(intent, SEARCH_PLACE_REQUEST);
    }

    private void refreshForecast() {
        android.support.v4.app.Fragment fragment = getCurrentFragment();
        // Only a forecast fragment is reloaded; other pages are left as they are.
        if (fragment instanceof WeatherForecastFragment) {
            ((WeatherForecastFragment) fragment).reloadData();
        }
    }

    private void updateLaunchCount() {
        // Counts this launch before comparing. Example: a stored count of 9 gives 10, which
        // reaches storeLaunchThreshold, so the store dialog shows, its flag is cleared so it will
        // not show again, and 10 is saved. The rating dialog follows the same rule at 25.
        int launches = preferences.getAppOpenCount() + 1;
        if (preferences.isShowStoreDialog() && launches >= storeLaunchThreshold) {
            showStoreDialog();
            preferences.setShowStoreDialog(false);
        }

        if (preferences.isShowRatingDialog() && launches >= ratingLaunchThreshold) {
            showRatingDialog();
            preferences.setShowRatingDialog(false);
        }
        preferences.setAppOpenCount(launches);
    }

    private void showStoreDialog() {
        new GotoStoreDialogue().show(getSupportFragmentManager(), "goToStoreDialog");
    }

    private void showRatingDialog() {
        // The rate button dismisses the dialog and opens the store listing. The don't-show button
        // only dismisses it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_app_rating);
        Button rate = (Button) dialog.findViewById(R.id.rate_app_ok);
        rate.setOnClickListener(RateAppClickListener.create(this, dialog));

        ImageButton dontShow = (ImageButton) dialog.findViewById(R.id.rating_dont_show_button);
        dontShow.setOnClickListener(DismissDialogClickListener.create(dialog));

        dialog.show();
    }

    private void openAppStore() {
        final String appPackageName = getPackageName();

        // Tries the market scheme first. If no activity can handle it, ActivityNotFoundException
        // sends the same package id to the web store page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Pairs with createDrawerToggle, which adds the toggle as a drawer listener.
     */
    public void removeDrawerListener(ActionBarDrawerToggle toggle) {
        mDrawer.removeDrawerListener(toggle);
    }

    void onAddCityClicked(View v) {
        openSearchPlace();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a subcomponent with BaseMainModule and injects this activity's fields.
        appComponent
                .plus(new BaseMainModule())
                .inject(this);
    }

    @Override
    public void setBackPressedListener(NavigationItem navigationItem) {
        // The menu item is picked by position, so navigationItem.getValue() must be a valid index
        // in menu order. Nothing happens before the navigation view is bound.
        if (mNavigation != null)
            mNavigation.getMenu().getItem(navigationItem.getValue()).setChecked(true);
    }

    public void showWeatherStatus(WeatherStatus status) {
        // Without an AnimationFragment, the overlay just gets the primary color as a plain
        // backdrop.
        AnimationFragment animationFragment = getAnimationFragment();
        if (animationFragment != null) {
            animationFragment.setWeatherStatus(status);
        } else {
            animationOverlay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The choice is only recorded here; handlePendingNavigation applies it from
        // onDrawerClosed. An unknown id keeps the previous pending value.
        if (id == R.id.action_nav_weather_home) {
            pendingNavigation = NavigationItem.HOME;
        } else if (id == R.id.action_nav_store) {
            pendingNavigation = NavigationItem.STORE;
        } else if (id == R.id.action_nav_my_locations) {
            pendingNavigation = NavigationItem.LOCATION;
        } else if (id == R.id.action_nav_radar) {
            pendingNavigation = NavigationItem.RADAR;
        } else if (id == R.id.action_nav_settings) {
            pendingNavigation = NavigationItem.SETTING;
        }

        mDrawer.closeDrawer(Gravity.START);
        // Returning true displays the item as the selected one in the navigation view.
        return true;
    }

    @Override
    public void onCityClick(CityWeather newLocation) {
        // Closes the drawer and lets the presenter resolve the city. The presenter reports back
        // through onLocationShown with the fragment passed here.
        mDrawer.closeDrawer(Gravity.START);
        homePresenter.showLocation(newLocation, getCurrentFragment());
        hideOverlay();
    }

    @Override
    public void onLocationShown(Location newLocation, android.support.v4.app.Fragment fragment) {
        timber.log.Timber.d("startHomePage: %s for fragment %s", newLocation.getName(), fragment);
        // An existing forecast fragment just switches location. Otherwise a new one, carrying the
        // location in its arguments, replaces the container.
        if (fragment instanceof WeatherForecastFragment) {
            ((WeatherForecastFragment) fragment).selectLocation(newLocation);
        } else {
            WeatherForecastFragment homeFragment = new WeatherForecastFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_LOCATION_NAME, newLocation);
            homeFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, homeFragment, HOME_PAGE_TAG)
                    .commit();
            refreshForecast();
        }
    }

    public ActionBarDrawerToggle createDrawerToggle(Toolbar toolbar) {
        // Only onDrawerClosed adds behavior: it runs the pending drawer choice.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                handlePendingNavigation(pendingNavigation);
            }
        };
        mDrawer.addDrawerListener(drawerToggle);
        // Syncs the toolbar indicator with the drawer's current open state.
        drawerToggle.syncState();
        return drawerToggle;
    }

    void onRateAppClicked(Dialog dialog, View v) {
        dialog.dismiss();
        openAppStore();
    }

    void markRestartNeeded(String __) {
        // Only values after the first one mark a restart.
        if (!firstResume) {
            restartNeeded = true;
        }
        firstResume = false;
    }

    static void handleError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }

    public void showOverlay() {
        // Pauses the animation before covering it; hideOverlay resumes it.
        AnimationFragment fragment = getAnimationFragment();
        if (fragment != null) {
            fragment.pauseAnimation();
        }

        animationOverlay.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        AnimationFragment fragment = getAnimationFragment();
        // The overlay is hidden only once the animation's assets have loaded. A call made earlier
        // has no effect and is not retried here.
        if (fragment != null && fragment.isAssetsLoaded()) {
            fragment.resumeAnimation();
            animationOverlay.setVisibility(View.GONE);
            animationOverlay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public AnimationFragment getAnimationFragment() {
        return (AnimationFragment) getSupportFragmentManager()
                .findFragmentByTag(ANIMATION_FRAGMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished intro runs the normal start that onCreate skipped on first run, reattaching
        // the navigator if it has finished. The early return means this result is not forwarded to
        // fragments.
        if (requestCode == INTRO_REQUEST) {
            if (resultCode == RESULT_OK) {
                showAnimationFragment();
                if (ActivityNavigator.isFinished())
                    ActivityNavigator.attach(this);

                ActivityNavigator.getInstance().showFragment(new WeatherForecastFragment(), HOME_PAGE_TAG);
                ServiceLauncher.startNotificationService(this, true);
                if (locationWidget != null) {
                    locationWidget.reload();
                }
                ServiceLauncher.restartNotificationService(this);
                return;
            } else if (resultCode == RESULT_CANCELED) {
                // A canceled intro stores the first-run flag as true and finishes this activity.
                preferences.putBoolean(PREF_FIRST_RUN, true);
                finish();
            }
        } else if (requestCode == SEARCH_PLACE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The search result's placeId and name extras go to the presenter. A canceled
                // search does nothing here.
                homePresenter.searchLocation(data.getStringExtra("placeId"), data.getStringExtra("name"));
            }
        } else if (requestCode == RESTART_REQUEST && restartNeeded) {
            // Back from settings after a language change: libGDX's global static handles are
            // nulled, then the activity finishes and restarts with its current intent. Any other
            // settings return leaves things unchanged.
            com.badlogic.gdx.Gdx.app = null;
            com.badlogic.gdx.Gdx.input = null;
            com.badlogic.gdx.Gdx.audio = null;
            com.badlogic.gdx.Gdx.files = null;
            com.badlogic.gdx.Gdx.graphics = null;
            com.badlogic.gdx.Gdx.net = null;
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            restartNeeded = false;
        }

        // Every non-null fragment also receives the result, except after a successful intro, which
        // returned early.
        List<android.support.v4.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (android.support.v4.app.Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it takes the default action from home, with
        // no fragment, or with a finished navigator, and from any other page returns to the home
        // forecast.
        if (mDrawer != null && mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            android.support.v4.app.Fragment fragment = getCurrentFragment();
            if (ActivityNavigator.isFinished() || fragment == null || fragment instanceof WeatherForecastFragment) {
                super.onBackPressed();
            } else {
                ActivityNavigator.getInstance().showFragment(new WeatherForecastFragment(), HOME_PAGE_TAG);
                hideOverlay();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.initLoader(this, presenterProvider);

        AppInitializer.initialize(getApplication());
        setupNavigation();
        // The navigator is attached before any showFragment call below.
        ActivityNavigator.attach(this);
        // Runs only on a fresh start; on recreation the fragment manager restores the previous
        // fragments.
        if (savedInstanceState == null) {
            // On first run, the rest of startup is left to the intro's result in onActivityResult.
            if (preferences.getFirstRun()) {
                //Show Intro
                startActivityForResult(new Intent(this, IntroActivity.class),
                        INTRO_REQUEST);
            } else {
                showAnimationFragment();
                if (getIntent().hasExtra(EXTRA_LOCATION_NAME)) {
                    onLocationShown(getIntent().getParcelableExtra(EXTRA_LOCATION_NAME), getCurrentFragment());
                    // Removing the extra keeps it from being shown again, for example when a
                    // settings-triggered restart relaunches with getIntent().
                    getIntent().removeExtra(EXTRA_LOCATION_NAME);
                    hideOverlay();
                } else {
                    ActivityNavigator.getInstance().showFragment(new WeatherForecastFragment(), HOME_PAGE_TAG);
                    hideOverlay();
                }
            }
        }
        // These run on every creation, including the first run while the intro is showing.
        subscribeToWeather();
        ServiceLauncher.updateServices(this, false);
        updateLaunchCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the navigator and stops widget updates, then releases both subscription sets,
        // each only if it exists and is still subscribed.
        ActivityNavigator.detach(this);
        locationWidget.stopUpdates();
        locationWidget.refresh();
        if (subscriptions2 != null && !subscriptions2.isUnsubscribed()) {
            subscriptions2.unsubscribe();
        }

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        timber.log.Timber.d("onNewIntent", new Object[0]);
        // A new intent with a location extra is shown the same way onCreate shows one, and the
        // extra is removed so it is handled once.
        if (intent.hasExtra(EXTRA_LOCATION_NAME)) {
            onLocationShown(intent.getParcelableExtra(EXTRA_LOCATION_NAME), getCurrentFragment());
            intent.removeExtra(EXTRA_LOCATION_NAME);
            hideOverlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume.
        unregisterReceiver(weatherUpdateReceiver);
        homePresenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.attachView(this);
        registerReceiver(weatherUpdateReceiver,
                new IntentFilter("com.talrilio.weather360.brc_weather_updated"));
        // Current weather is reloaded on every resume.
        homePresenter.loadCurrentWeather();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStop() {
        // The controller is torn down on every stop and reattached in onResume,
        // after the loader has delivered the presenter.
        lifecycle.onDestroy();
        super.onStop();
    }
}
