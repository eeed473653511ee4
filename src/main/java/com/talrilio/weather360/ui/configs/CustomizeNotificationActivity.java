/*
 * Screen for choosing how the weather notification looks and which city it shows, with a live
 * preview. onCreate obtains the presenter through LoaderHelper and shows the skin picker. onResume
 * binds the activity to the presenter, whose first bind loads weather and calls back
 * onWeatherLoaded. That callback builds top and bottom notification views from the stored styles,
 * fills them off the main thread and draws a scaled preview. The floating button first moves from
 * the skin picker to the location picker, then starts the notification service and shows an ad
 * whose dismissal finishes the activity.
 */
package com.talrilio.weather360.ui.configs;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import butterknife.BindView;

import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.service.notif.DefaultNotificationViewBuilder;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.ui.base.BaseActivity;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragment;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragment;
import com.talrilio.weather360.di2.AdManager;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.ServiceLauncher;
import com.talrilio.weather360.fragments.FragmentUtils;
import com.talrilio.weatherwiz.R;

public class CustomizeNotificationActivity extends BaseActivity
    implements AdManager.DismissListener,
    CustomizeNotificationPresenter.CustomizeNotificationView {

  private static final String TAG = CustomizeNotificationActivity.class.getSimpleName();
  LoaderHelper loaderHelper = new LoaderHelper();
  /**
   * presenter is filled by the loader callbacks, not by injection; the injected presenterProvider
   * is only handed to the loader.
   */
  javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider = null;
  CustomizeNotificationPresenter presenter;
  ThemeWidgetRenderer weatherRepository;

  PreferenceStore preferences;
  RemoteViewFactory remoteViewFactory;

  @BindView(R.id.Notif_setting_background) AppBarLayout appBarLayout;
  @BindView(R.id.notif_preview) LinearLayout notifImagePrev;
  @BindView(R.id.config_root_layout) View rootView;
  @BindView(R.id.fab) FloatingActionButton fab;
  private AdManager adHelper;
  /**
   * The latest preview update; it is replaced on each onWeatherLoaded and unsubscribed in
   * onDestroy.
   */
  private rx.Subscription subscription;

  /**
   * true means the skin picker is showing, so the button gets the direction arrow. false means the
   * location picker, the last step, so it gets a done check.
   */
  private void setFabState(boolean showSelectSkinFragment) {
    if (showSelectSkinFragment) {
      updateFabIcon();
    } else {
      fab.setImageResource(R.drawable.ic_done_white_24dp);
    }
  }

  /**
   * Sets MATCH_PARENT (-1) params, then measures with UNSPECIFIED specs so the view takes its
   * natural size. It lays the view out at the origin and returns {width, height}; a view that
   * wants 360 by 96 pixels returns {360, 96}.
   */
  private int[] measureView(View widget) {
    widget.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    widget.measure(widthMeasureSpec, heightMeasureSpec);

    widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());

    return new int[] { widget.getMeasuredWidth(), widget.getMeasuredHeight() };
  }

  private void updateFabIcon() {
    if (LocaleManager.isRtl()) {
      fab.setImageResource(R.drawable.ic_navigate_before_white_24dp);
    } else {
      fab.setImageResource(R.drawable.ic_navigate_next_white_24dp);
    }
  }

  /**
   * Chooses by the visible fragment. From the skin picker it advances; from anywhere else it
   * starts the service and shows the ad, whose onDismissed finishes the activity.
   */
  void onFabClicked(View view) {
    Fragment visibleFragment = FragmentUtils.findVisibleFragment(getSupportFragmentManager());
    if (visibleFragment instanceof SelectSkinFragment) {
      showSelectLocation();
    } else {
      ServiceLauncher.startNotificationService(this, true);
      adHelper.show();
    }
  }

  /**
   * The measured size becomes the fixed layout size, then the view is scaled to 0.7 around its
   * centre. Scaling does not change layout size, so a 400 pixel wide view draws 280 pixels wide
   * but still takes 400. Any earlier preview is removed first.
   */
  void showNotificationPreview(final RemoteViews remoteView) {
    View view = remoteView.apply(getApplicationContext(), null);
    view.setLayoutParams(
        new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.widget_4_preview),
            ViewGroup.LayoutParams.WRAP_CONTENT));

    int[] measuredDimensions = measureView(view);

    view.setLayoutParams(
        new LinearLayout.LayoutParams(measuredDimensions[0], measuredDimensions[1]));
    view.setScaleX(0.7f);
    view.setScaleY(0.7f);
    notifImagePrev.removeAllViews();
    notifImagePrev.addView(view);
  }

  @Override protected void inject(AppComponent appComponent) {
    WeatherApplication.getAppComponent(this)
        .getConfigSubcomponent(new ConfigModule())
        .inject(this);
  }

  @Override public void onWeatherLoaded(Weather weather) {

    NotificationStyle topStyle = preferences.getNotificationTop();
    NotificationStyle buttonStyle = preferences.getNotificationButton();
    // The top view is made from the top style with the button style as its second argument; the
    // bottom view uses the button style for both.
    NotifRemoteView topView = remoteViewFactory.createView(topStyle, buttonStyle);
    NotifRemoteView bottomView = remoteViewFactory.createView(buttonStyle, buttonStyle);

    RemoteViews view =
        new DefaultNotificationViewBuilder(getApplicationContext(), topView, bottomView).build();
    // Dropping the earlier update keeps a stale result from drawing over a newer preview.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    // The bottom view updates only after the top view completes, on the io scheduler, and the
    // preview is shown on the main thread. The predicate returning false passes every error on, so
    // a failure is logged and no preview is drawn.
    subscription = topView.update(weather)
        .andThen(bottomView.update(weather))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .onErrorComplete(throwable -> false)
        .subscribe(() -> showNotificationPreview(view), t -> {
          timber.log.Timber.e(t.getMessage());
        });
  }

  @Override public void showNoCityError() {
    Snackbar.make(rootView, "Select a City", Snackbar.LENGTH_LONG).show();
  }

  public void showSelectLocation() {
    setFabState(false);
    FragmentManager supportFragmentManager = this.getSupportFragmentManager();

    // Reuses an existing location fragment. Adding to the back stack lets back return to the skin
    // picker, and onBackPressed restores the arrow icon then.
    Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(SelectLocationFragment.TAG);
    if (fragmentByTag == null) {
      fragmentByTag = new SelectLocationFragment();
    }

    supportFragmentManager.beginTransaction()
        .addToBackStack(SelectLocationFragment.TAG)
        .replace(R.id.container, fragmentByTag, SelectLocationFragment.TAG)
        .commit();
  }

  /**
   * Needs the presenter to have been delivered; a subscription made here is cleared on the next
   * unbind.
   */
  public void refreshPreview() {
    presenter.loadWeather();
  }

  @Override public void onDismissed() {
    finish();
  }

  @Override public void onBackPressed() {
    Fragment visibleFragment = FragmentUtils.findVisibleFragment(getSupportFragmentManager());
    if (visibleFragment instanceof SelectLocationFragment) {
      setFabState(true);
    }
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loaderHelper.init(this, presenterProvider);
    setContentView(R.layout.activity_customize_notification);

    adHelper = new AdManager(this);
    adHelper.load(this, "YOUR_AD_UNIT_ID");

    AnalyticsTracker.trackNotificationSettings((WeatherApplication) getApplication());

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    // On recreation the fragment manager restores the shown fragment, so the skin picker is added
    // only on a fresh start.
    if (savedInstanceState == null) {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();

      Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(SelectSkinFragment.TAG);
      if (fragmentByTag == null) {
        fragmentByTag = new SelectSkinFragment();
      }

      supportFragmentManager.beginTransaction()
          .replace(R.id.container, fragmentByTag, SelectSkinFragment.TAG)
          .commit();
    }

    fab.setOnClickListener(this::onFabClicked);

    updateFabIcon();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    // Binds this activity as the view. The loader delivers the presenter once the activity has
    // started.
    loaderHelper.onStart(this);
  }

  @Override protected void onStop() {
    loaderHelper.onStop();
    super.onStop();
  }

  @Override protected void onDestroy() {
    // Stops an unfinished preview update so it cannot touch views of a destroyed activity.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override public void onTrimMemory(int level) {
    Log.d(TAG, "onTrimMemory() called");
    super.onTrimMemory(level);
  }
}
