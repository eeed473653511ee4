package com.talrilio.weather360.ui.locations.autolocate;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di.AppComponent;

public abstract class AutoLocateFragment extends android.support.v4.app.k {
    private Unbinder unbinder;

    @Override
    public void a(Bundle savedInstanceState) {
        // Injection runs before super.a(...), so injected fields are already set when the
        // superclass step runs.
        AppComponent component = WeatherApplication.getAppComponent(k());
        injectComponent(component);
        super.a(savedInstanceState);
    }

    protected abstract void injectComponent(AppComponent component);

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // unbinder is only assigned here, and g() calls unbind() on it, so this must have run
        // before g().
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void g() {
        super.g();
        unbinder.unbind();
    }
}
