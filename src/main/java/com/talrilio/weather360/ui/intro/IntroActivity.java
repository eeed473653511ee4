/*
 * Runs the three-slide first-run intro. Slides are added in onCreate, and the second slide reports
 * back through SecondIntroCallback. Pressing Done calls autoLocate, which installs the chosen
 * theme directly once onSecondIntroDone has fired, and otherwise first requests weather for a
 * fixed city and installs on each weather value. A successful install clears pref_first_run, sets
 * RESULT_OK and finishes; onDestroy unsubscribes whatever is still running. Dependencies are
 * injected before super.onCreate.
 */
package com.talrilio.weather360.ui.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.ThemeQueryUseCase;
import com.talrilio.weather360.ui.intro.second.AbstractIntroFragment;
import com.talrilio.weather360.ui.intro.second.IntroSecondFragment;
import com.talrilio.weather360.ui.intro.second.IntroSecondView;
import com.talrilio.weather360.ui.intro.second.RequestLocationService;
import com.talrilio.weather360.ui.intro.second.SecondIntroCallback;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weatherwiz.R;

import rx.Subscription;

public class IntroActivity extends com.github.paolorotolo.appintro.AppIntro implements SecondIntroCallback {

    /**
     * Filled by IntroActivityMembersInjector, which is why these fields are package-private; they
     * are null until the inject call in onCreate.
     */
    WeatherForCityUseCase weatherUseCase;

    ThemeQueryUseCase themeInstaller;

    /**
     * Kept so that onDestroy can stop an install or weather request that is still in flight.
     */
    Subscription themeSubscription, locationSubscription;

    PreferenceStoreImpl preferences;

    private IntroSecondView presenter;
    private boolean permissionGranted = false;
    /**
     * -1 means no theme chosen yet; installSelectedTheme will not run until setSelectedTheme
     * stores 0 or more.
     */
    private int selectedTheme = -1;


    /**
     * Calls LocaleManager.applyLocaleToTheme on this instance at construction time, before
     * onCreate.
     */
    public IntroActivity() {
        LocaleManager.applyLocaleToTheme(this);
    }

    /**
     * With selectedTheme still -1 it only shows a Snackbar asking for a theme, and the intro stays
     * open.
     */
    private void installSelectedTheme() {
        if (selectedTheme < 0)
            Snackbar.make(getPager(), R.string.select_theme, Snackbar.LENGTH_SHORT).show();
        else
            themeSubscription = themeInstaller.executeWithTransform(selectedTheme)
                    .subscribe(FinishIntroAction.create(this), ThemeErrorAction.instance());
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
        // The instanceof checks pass hide and show events only to AbstractIntroFragment slides;
        // other fragments are skipped.
        if (oldFragment instanceof AbstractIntroFragment)
            ((AbstractIntroFragment) oldFragment).onSlideHidden();
        if (newFragment instanceof AbstractIntroFragment)
            ((AbstractIntroFragment) newFragment).onSlideShown();
    }

    @Override
    public void onSkipPressed(Fragment oldFragment) {
        super.onSkipPressed(oldFragment);
    }

    @Override
    public void onDonePressed(Fragment selectedFragment) {
        super.onDonePressed(selectedFragment);
        // Done does not finish the activity itself; it starts the locate-then-theme chain, and
        // finishing happens only through FinishIntroAction.
        autoLocate();
    }

    public void setSelectedTheme(int selectedTheme) {
        this.selectedTheme = selectedTheme;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to every fragment the support manager holds, so a slide that started
        // an activity for a result receives it.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fields are injected before super.onCreate, so they are set before the framework's
        // creation work starts.
        WeatherApplication.getComponent(getApplicationContext()).inject(this);

        super.onCreate(savedInstanceState);
        addSlide(new IntroFirstFragment());
        IntroSecondFragment secondFragment = new IntroSecondFragment();
        // The second slide also serves as the IntroSecondView and receives this activity as its
        // listener, which is how permissionGranted gets set.
        presenter = secondFragment;
        secondFragment.setListener((SecondIntroCallback) this);
        addSlide(secondFragment);
        addSlide(new IntroThirdFragment());
        // Both skip and the progress button start hidden.
        showSkipButton(false);
        setProgressButtonEnabled(false);

        // Alpha 0 makes the bar fully transparent, so the intro_bg drawable on the pager shows
        // through; at this alpha the RGB values are not visible.
        setBarColor(Color.argb(0, 156, 204, 101));
        getPager().setBackgroundResource(R.drawable.intro_bg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A subscription is unsubscribed only if it exists and is still active; each stays null if
        // its flow never started.
        if (themeSubscription != null && !themeSubscription.isUnsubscribed())
            themeSubscription.unsubscribe();
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
            locationSubscription.unsubscribe();

        // Clears the RequestLocationService instance when the activity is destroyed.
        RequestLocationService.clearInstance();
    }

    @Override
    public void onSecondIntroDone() {
        // Nothing resets this to false, so once the second slide reports completion, every later
        // Done skips the default-city fetch.
        permissionGranted = true;
    }

    public void autoLocate() {
        // Without permission, a weather value for the fixed Paris coordinates must arrive before
        // the theme installs; an error prints a stack trace and shows a Snackbar, so no theme
        // installs until Done is pressed again.
        if (!permissionGranted) {
            // Load the weather of a default city before installing the theme.
            City pickedCity = City.create("AUTO_LOCATED", "paris", "paris", 48.8566f,
                    2.3522f, true, 0);
            // The fixed city is passed as the use case parameter, and the Subscription is stored
            // so onDestroy can cancel it.
            locationSubscription = UseCaseFactory.wrapWithParams(weatherUseCase)
                    .withParams(pickedCity)
                    .asObservable()
                    .subscribe(new rx.Observer<Weather>() {
                        // Completion needs no handling because the theme install is started from
                        // onNext.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Snackbar.make(getPager(), R.string.radar_error, Snackbar.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(Weather weather) {
                            installSelectedTheme();
                        }
                    });
        } else {
            installSelectedTheme();
        }
    }

    public void goToLastSlide() {
        // Index 2 is the third slide, IntroThirdFragment, given the order in which onCreate adds
        // the slides.
        getPager().setCurrentItem(2);
    }

    void finishFirstRun() {
        // Clearing pref_first_run records that the intro is done, and RESULT_OK tells the calling
        // activity it completed.
        preferences.putBoolean("pref_first_run", false);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
