/*
 * Base for fragments that install their own toolbar inside MainActivity. onCreate asks the
 * subclass to inject itself from the application component before the framework's create work.
 * onViewCreated binds views with ButterKnife, then makes the layout's toolbar the action bar with
 * a drawer toggle and a title from getToolbarTitle. onDestroyView clears the back listener, calls
 * the onReady hook and releases the view bindings.
 */
package com.talrilio.weather360.ui.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

public abstract class ToolbarFragment extends Fragment {

  protected Toolbar toolbar;
  private android.support.v7.app.ActionBarDrawerToggle toolbarHelper;
  private Unbinder unbinder;

  /**
   * Removes the toggle made by an earlier call from the drawer before creating a new one, so
   * repeated setup leaves a single listener. The host must be a MainActivity, or the cast throws
   * ClassCastException.
   */
  private android.support.v7.app.ActionBarDrawerToggle bindToolbar(Toolbar toolbar) {

    if (toolbarHelper != null) {
      MainActivity main = (MainActivity) getActivity();
      main.removeDrawerListener(toolbarHelper);
    }
    toolbarHelper = ((MainActivity) getActivity()).createDrawerToggle(toolbar);
    return toolbarHelper;
  }

  public void setupToolbar() {
    // Needs a created view; a layout without R.id.toolbar skips all action bar setup.
    toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
    if (toolbar != null) {
      AppCompatActivity activity = (AppCompatActivity) getActivity();
      activity.setSupportActionBar(toolbar);

      bindToolbar(toolbar);
      toolbar.setTitle(getToolbarTitle());
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AppComponent appComponent = WeatherApplication.getAppComponent(getContext());
    // Injection runs before super.onCreate, so injected fields are already set during the
    // framework's create work.
    attachView(appComponent);
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    setupToolbar();
  }

  protected abstract void attachView(AppComponent appComponent);

  protected void setBackPressedListener(BaseActivity.OnBackPressedListener onBackPressedListener) {
    if (getActivity() instanceof BaseActivity) {
      BaseActivity baseActivity = (BaseActivity) getActivity();
      baseActivity.setBackPressedListener(onBackPressedListener);
    }
  }

  /**
   * Both overloads return null once the view is gone and never call show(); the caller shows the
   * bar.
   */
  @Deprecated
  public Snackbar showSnackbar(int resId) {
    return getView() != null ? Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG) : null;
  }

  public Snackbar showSnackbar(String message) {
    return getView() != null ? Snackbar.make(getView(), message, Snackbar.LENGTH_LONG) : null;
  }

  protected CharSequence getToolbarTitle() {
    return this.getClass().getSimpleName();
  }

  protected void onReady() {
  }

  /**
   * unbinder is set in onViewCreated, so this relies on that having run for the same view.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    setBackPressedListener(null);
    onReady();
    unbinder.unbind();
  }
}
