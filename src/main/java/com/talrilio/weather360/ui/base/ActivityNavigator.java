/*
 * Process-wide holder of the current activity, used to swap fragments into R.id.container, show
 * the forecast homepage and restart the activity. attach replaces the singleton with a new one
 * bound to the given activity through a weak reference. detach clears it only when given the
 * activity it holds, so a late detach from an older activity leaves a newer navigator in place.
 * getInstance returns null before attach and after detach, and every instance method reaches the
 * activity through the weak reference.
 */
package com.talrilio.weather360.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weatherwiz.R;

import java.lang.ref.WeakReference;

public final class ActivityNavigator {

    /**
     * Null until attach and again after a matching detach.
     */
    private static ActivityNavigator INSTANCE;
    private WeakReference<AppCompatActivity> activityRef;
    private boolean finished = false;

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public static void attach(AppCompatActivity activity) {
        INSTANCE = new ActivityNavigator();
        INSTANCE.setActivity(activity);
    }

    public static void detach(AppCompatActivity activity) {
        if (INSTANCE == null || activity == null) {
            return;
        }

        if (activity.equals(ActivityNavigator.getInstance().activityRef.get())) {
            INSTANCE.clearActivity();
            INSTANCE = null;
        }
    }

    public static boolean isFinished() {
        // True when no navigator is attached, or when the attached one has had its activity
        // cleared.
        return INSTANCE == null || INSTANCE.isClosed();
    }

    private void setActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private FragmentManager getFragmentManager() {
        return activityRef.get().getSupportFragmentManager();
    }

    private void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
        }
        finished = true;
    }

    private boolean isClosed() {
        return finished;
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, false, null);
    }

    public void showFragment(Fragment fragment, String tag) {
        showFragment(fragment, false, tag);
    }

    /**
     * replace removes whatever fragment sits in the container. A back stack entry is added only
     * when requested, which lets back return to the previous fragment.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showHomepage(Location location) {
        // An existing "homepage" fragment is reused and only told the new location; a new one gets
        // the location as the "location_name" argument.
        WeatherForecastFragment homepage = (WeatherForecastFragment) getFragmentManager().findFragmentByTag("homepage");
        if (homepage == null) {
            homepage = new WeatherForecastFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("location_name", location);
            homepage.setArguments(arguments);
            showFragment(homepage, "homepage");
        } else {
            homepage.selectLocation(location);
        }

        AppCompatActivity activity = activityRef.get();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideOverlay();
        }
    }

    /**
     * Restarts with the current intent. CLEAR_TASK, NO_ANIMATION and overridePendingTransition(0,
     * 0) around finish suppress the transition animations.
     */
    public void restartActivity() {
        Intent intent = activityRef.get().getIntent();
        activityRef.get().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityRef.get().finish();
        activityRef.get().overridePendingTransition(0, 0);
        activityRef.get().startActivity(intent);
    }
}
