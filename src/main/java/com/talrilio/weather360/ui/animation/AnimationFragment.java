/*
 * Hosts a libGDX AnimationScreen inside an Android fragment and switches its animation to match
 * the weather. reset builds a fresh assets object and asks the path repository for the animation
 * path. onPathLoaded stores that path and runs initAnimation, which loads the assets, hands the
 * layers to the screen and applies the last requested animation type. setWeatherStatus always
 * records the type but switches at once only after assets are loaded, so a status that arrives
 * earlier is applied by initAnimation. onDetach releases the assets.
 */
package com.talrilio.weather360.ui.animation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.gson.Gson;
import com.talrilio.weather.animation.actors.Resettable;
import com.talrilio.weather.animation.common.model.AnimationsType;
import com.talrilio.weather.animation.screen.AnimationScreen;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.domain.entity.AnimationPath;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;
import com.talrilio.weather360.ui.main.MainActivity;

import rx.Subscription;

public class AnimationFragment extends AndroidFragmentApplication implements Resettable {

    /**
     * Package-private so the members injector in this package can assign it; onCreate triggers
     * that injection.
     */
    Gson gson;
    AnimationPathRepository pathRepository;
    AnimationAssetsImpl assets;
    private AnimationScreen screen;
    private View screenView;
    private Subscription subscription = null;
    /**
     * Set only when both load and loadLayers succeed; setWeatherStatus checks it so it never
     * switches before assets exist.
     */
    private boolean assetsLoaded = false;
    /**
     * The last requested type, kept so initAnimation can apply a status that came in before
     * loading finished.
     */
    private AnimationsType animationsType = null;

    /**
     * A failure in load or loadLayers is only logged and leaves assetsLoaded false, yet the stored
     * type is still passed to the screen and the overlay is still hidden.
     */
    private void initAnimation() {
        try {
            assets.load();
            screen.loadLayers(assets.getLayers());
            assetsLoaded = true;
        } catch (Exception e) {
            timber.log.Timber.e(e.getMessage());
        }
        if (animationsType != null) {
            screen.switchAnimation(animationsType, assets);
        }
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                // runOnUiThread posts the call to the Android main thread, where view changes must
                // happen, whatever thread initAnimation runs on.
                runOnUiThread(this::hideMainOverlay);
            }
        }
    }

    /**
     * A null status, or a value no case matches, falls back to CLEAR_DAY. Every other weather kind
     * maps to its day or night variant through isDay(); for example, RAINY with isDay() false
     * gives RAINY_NIGHT.
     */
    private AnimationsType toAnimationsType(WeatherStatus status) {
        if (status == null) {
            return AnimationsType.CLEAR_DAY;
        }
        switch (status.weatherStatus()) {
            case FOGGY:
                return status.isDay() ? AnimationsType.FOGGY_DAY : AnimationsType.FOGGY_NIGHT;
            case CLOUDY:
                return status.isDay() ? AnimationsType.CLOUDY_DAY : AnimationsType.CLOUDY_NIGHT;
            case CLEAR:
                return status.isDay() ? AnimationsType.CLEAR_DAY : AnimationsType.CLEAR_NIGHT;
            case RAINY_WITH_THUNDER:
                return status.isDay() ? AnimationsType.RAINY_WITH_THUNDER_DAY : AnimationsType.RAINY_WITH_THUNDER_NIGHT;
            case PARTLY_CLOUDY:
                return status.isDay() ? AnimationsType.PARTLY_CLOUDY_DAY : AnimationsType.PARTLY_CLOUDY_NIGHT;
            case SNOWY_WITH_THUNDER:
                return status.isDay() ?
                        AnimationsType.SNOWY_WITH_THUNDER_DAY : AnimationsType.SNOWY_WITH_THUNDER_NIGHT;
            case SNOWY:
                return status.isDay() ? AnimationsType.SNOWY_DAY : AnimationsType.SNOWY_NIGHT;
            case THUNDERSTORM:
                return status.isDay() ? AnimationsType.THUNDERSTORM_DAY : AnimationsType.THUNDERSTORM_NIGHT;
            case RAINY:
                return status.isDay() ? AnimationsType.RAINY_DAY : AnimationsType.RAINY_NIGHT;
            case WINDY:
                return status.isDay() ? AnimationsType.WINDY_DAY : AnimationsType.WINDY_NIGHT;
            default:
                return AnimationsType.CLEAR_DAY;
        }
    }

    /**
     * Any exception from the screen is swallowed, so a failure here never reaches the caller.
     */
    public void expandSheet() {
        try {
            screen.update(100);
        } catch (Exception ignored) {
        }
    }

    public void collapseSheet() {
        try {
            screen.updateReverse(100);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Starts the libGDX application around the screen built in onCreate, which therefore has
        // to run before this.
        screenView = initializeForView(screen, config);
        return screenView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before reset, which needs gson and pathRepository.
        WeatherApplication.getAppComponent(getContext()).inject(this);
        screen = new AnimationScreen(this);
    }

    void onPathLoaded(AnimationPath path) {
        assets.setPath(path);
        initAnimation();
    }

    /**
     * Update background according to {@param weatherStatus}
     */
    public void setWeatherStatus(WeatherStatus weatherStatus) {
        animationsType = toAnimationsType(weatherStatus);
        if (assetsLoaded) {
            screen.switchAnimation(animationsType, assets);
        }
    }

    public void resumeAnimation() {
        screen.resume();
    }

    public void pauseAnimation() {
        screen.pause();
    }

    public boolean isAssetsLoaded() {
        return assetsLoaded;
    }

    void hideMainOverlay() {
        try {
            ((MainActivity) getActivity()).hideOverlay();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void reset() {
        timber.log.Timber.d("Animation Thread initialized");
        assets = new AnimationAssetsImpl(gson);
        // A newly built assets object has no path, so this subscribes to the repository, whose
        // result goes to onPathLoaded. Errors are only logged.
        if (!assets.hasPath()) {
            subscription = pathRepository
                    .getAnimationPath()
                    .subscribe(this::onPathLoaded, throwable -> timber.log.Timber.e(throwable.getMessage()));
        } else {
            initAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending path request so onPathLoaded does not run while the fragment is paused.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        screenView = null;
        screen.setListener(null);
    }

    @Override
    public void onDetach() {
        // assets stays null until reset has run.
        if (assets != null) {
            assets.release();
        }
        super.onDetach();
    }
}
