/*
 * Settings screen with switches for clock format, measurement unit and automatic location, plus a
 * link to the credits screen. onCreate labels the switches and subscribes to key changes in the
 * injected preference store. Each change passes through PreferenceChangeAction to
 * onPreferenceChanged, which recreates the activity. The subscription is ended in onDestroy. Taps
 * on the toolbar's navigation icon go through SettingsNavigationClickListener to
 * onNavigationClick, which acts as back.
 */
package com.talrilio.weather360.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.talrilio.materialpreferences.preferences.EasyPreferenceSwitch;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weather360.ui.main.BaseMainModule;
import com.talrilio.weatherwiz.R;

import javax.inject.Inject;

import rx.Subscription;

public class SettingsActivity extends BaseActivity {

    @Inject
    RxPreferenceStoreImpl settingsStore;

    @BindView(R.id.settings_toolbar)
    Toolbar toolbar;
    @BindView(R.id.preferences_clock_format)
    EasyPreferenceSwitch clockSwitch;
    @BindView(R.id.preferences_measurement_unit)
    EasyPreferenceSwitch measurementSwitch;
    @BindView(R.id.preferences_auto_location)
    EasyPreferenceSwitch autolocateSwitch;

    private Subscription subscription;
    private boolean firstChange = true;
    private String tag = this.getClass().getSimpleName();

    @Override
    protected void inject(AppComponent appComponent) {
        // Provides settingsStore, which the subscription in onCreate reads.
        appComponent.getBaseMainSubcomponent(new BaseMainModule()).inject(this);
    }

    void onNavigationClick(View view) {
        onBackPressed();
    }

    // The first change is skipped; every later one recreates the screen.
    void onPreferenceChanged(String key) {

        if (!firstChange)
        recreate();

        firstChange = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(SettingsNavigationClickListener.create(this));

        // Each label names the choice that side stands for: off means 12-hour or Celsius, and on
        // means 24-hour or Fahrenheit.
        clockSwitch.setOffText("12");
        clockSwitch.setOnText("24");
        measurementSwitch.setOffText("C");
        measurementSwitch.setOnText("F");
        findViewById(R.id.preferences_credits).setOnClickListener(
                v -> startActivity(new Intent(this, CreditActivity.class)));


        // Errors are logged through ErrorLogAction, so a failing stream ends the subscription
        // without an unhandled error.
        subscription = settingsStore.getRxPreferences().keyChanges().
                subscribe(PreferenceChangeAction.create(this), ErrorLogAction.getInstance());

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Ending the subscription here keeps a destroyed instance from receiving further key
        // changes.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


}
