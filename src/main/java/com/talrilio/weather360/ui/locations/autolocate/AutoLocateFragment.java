/*
 * Abstract dialog fragment base that injects dependencies from the application's component before
 * the superclass creation step runs, binds ButterKnife views once the view exists, and releases
 * that binding when the view is destroyed. Subclasses choose their injection target through
 * injectComponent.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di.AppComponent;

public abstract class AutoLocateFragment extends android.support.v4.app.DialogFragment {
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate(...), so injected fields are already set when the
        // superclass step runs.
        AppComponent component = WeatherApplication.getAppComponent(getContext());
        injectComponent(component);
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from onCreate with the application component, before super.onCreate, so subclasses
     * should only inject here and not rely on fragment state.
     */
    protected abstract void injectComponent(AppComponent component);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having run first, since that is the only place the unbinder is
        // set.
        unbinder.unbind();
    }
}
