/*
 * Common base for the app's activities. It applies the locale to the theme on construction, runs
 * the subclass's injection before super.onCreate, and binds ButterKnife views whenever
 * setContentView is called. It keeps a CompositeSubscription that exists only between onStart and
 * onStop, so addSubscription must be called in that window. Back presses go to the framework first
 * and then to an optional, weakly held listener.
 */
package com.talrilio.weather360.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di2.LocaleManager;

import java.lang.ref.WeakReference;

import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity {

    boolean active = true;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private WeakReference<OnBackPressedListener> backPressedListener = null;

    public BaseActivity() {
        LocaleManager.applyLocaleToTheme(this);
    }

    protected abstract void inject(AppComponent appComponent);

    /**
     * Held weakly so the activity does not keep the listener alive; passing null removes it.
     */
    void setBackPressedListener(OnBackPressedListener listener) {
        if (listener != null) {
            backPressedListener = new WeakReference<>(listener);
        } else {
            backPressedListener = null;
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onBackPressed() {
        // An IllegalStateException from the framework's back handling is logged instead of ending
        // the app, and the listener below still runs.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            timber.log.Timber.e("OnBackPressed: %s", e.getMessage());
        }
        if (backPressedListener != null && backPressedListener.get() != null) {
            backPressedListener.get().onBackPressed2();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so subclasses have their dependencies during the rest of
        // creation.
        inject(WeatherApplication.getAppComponent(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unsubscribes everything added since onStart. onStart builds a new composite each time
        // because this one is then discarded.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public interface OnBackPressedListener {
        void onBackPressed2();
    }

}
