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

public class IntroActivity extends com.github.paolorotolo.appintro.a_2 implements SecondIntroCallback {

    WeatherForCityUseCase weatherUseCase;

    ThemeQueryUseCase themeInstaller;

    Subscription themeSubscription, locationSubscription;

    PreferenceStoreImpl preferences;

    private IntroSecondView presenter;
    private boolean permissionGranted = false;
    private int selectedTheme = -1;


    /**
     * Runs in the constructor, so it takes effect before onCreate and every other lifecycle
     * callback.
     */
    public IntroActivity() {
        LocaleManager.applyLocaleToTheme(this);
    }

    /**
     * A negative selectedTheme, including the initial -1, means nothing was picked: only the
     * prompt shows and no query starts.
     */
    private void installSelectedTheme() {
        if (selectedTheme < 0)
            Snackbar.make(n(), R.string.select_theme, Snackbar.LENGTH_SHORT).a();
        else
            themeSubscription = themeInstaller.queryTheme(selectedTheme)
                    .a(FinishIntroAction.create(this), ThemeErrorAction.instance());
    }

    /**
     * The old slide is hidden before the new one is shown; slides that are not
     * AbstractIntroFragment, such as IntroFirstFragment, get neither call.
     */
    @Override
    public void a(Fragment oldFragment, Fragment newFragment) {
        super.a(oldFragment, newFragment);
        if (oldFragment instanceof AbstractIntroFragment)
            ((AbstractIntroFragment) oldFragment).onSlideHidden();
        if (newFragment instanceof AbstractIntroFragment)
            ((AbstractIntroFragment) newFragment).onSlideShown();
    }

    @Override
    public void b(Fragment oldFragment) {
        super.b(oldFragment);
    }

    /**
     * autoLocate runs after the superclass handling, so every call may start another weather or
     * theme request.
     */
    @Override
    public void d(Fragment selectedFragment) {
        super.d(selectedFragment);
        autoLocate();
    }

    public void setSelectedTheme(int selectedTheme) {
        this.selectedTheme = selectedTheme;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : e().c())
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection precedes super.onCreate so the fields are already set when anything it
        // triggers runs.
        WeatherApplication.getComponent(getApplicationContext()).inject(this);

        super.onCreate(savedInstanceState);
        c(new IntroFirstFragment());
        IntroSecondFragment secondFragment = new IntroSecondFragment();
        // The second slide doubles as the IntroSecondView, and its listener brings
        // onSecondIntroDone back here.
        presenter = secondFragment;
        secondFragment.setListener((SecondIntroCallback) this);
        c(secondFragment);
        c(new IntroThirdFragment());
        b(false);
        c(false);

        // Alpha 0 makes this color fully transparent, so its RGB parts do not show.
        c(Color.argb(0, 156, 204, 101));
        n().setBackgroundResource(R.drawable.intro_bg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (themeSubscription != null && !themeSubscription.b())
            themeSubscription.p_();
        if (locationSubscription != null && !locationSubscription.b())
            locationSubscription.p_();

        RequestLocationService.clearInstance();
    }

    @Override
    public void onSecondIntroDone() {
        // Stays true for this instance; a new instance starts at false.
        permissionGranted = true;
    }

    public void autoLocate() {
        // Without permission, a weather value for the fixed Paris coordinates must arrive before
        // the theme installs; an error only prints a stack trace, so no theme installs.
        if (!permissionGranted) {
            // Load the weather of a default city before installing the theme.
            City pickedCity = City.create("AUTO_LOCATED", "paris", "paris", 48.8566f,
                    2.3522f, true, 0);
            locationSubscription = UseCaseFactory.wrapWithParams(weatherUseCase)
                    .setParams(pickedCity)
                    .execute()
                    .a(new rx.e_2<Weather>() {
                        @Override
                        public void A_() {

                        }

                        @Override
                        public void a(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void a_(Weather weather) {
                            installSelectedTheme();
                        }
                    });
        } else {
            installSelectedTheme();
        }
    }

    public void goToLastSlide() {
        // Zero-based position 2, the third of the three fragments passed in onCreate.
        n().setCurrentItem(2);
    }

    /**
     * Package-private so FinishIntroAction can reach it.
     */
    void finishFirstRun() {
        preferences.putBoolean("pref_first_run", false);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
