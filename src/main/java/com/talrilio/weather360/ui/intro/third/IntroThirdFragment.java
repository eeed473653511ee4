/*
 * Intro screen that lists themes in a two-column grid, shows privacy text with clickable links,
 * and enables the enter button once a theme is picked. attachView injects presenterLazy through
 * the intro subcomponent, and onActivityCreated passes it to ThemeLoaderHelper, whose loader later
 * supplies the presenter. onResume binds this fragment to that presenter, which calls back into
 * showThemes to fill the grid, and onPause detaches it. onIntroProgress and enterTheApp both cast
 * getActivity() to IntroActivity, so the host must be an IntroActivity.
 */
package com.talrilio.weather360.ui.intro.third;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.intro.IntroModule;
import com.talrilio.weather360.ui.intro.third.adapters.ThemeAdapter;
import com.talrilio.weather360.ui.intro.third.themes.IntroTheme;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class IntroThirdFragment extends ToolbarFragment implements ThemeView,
    IntroProgressListener {

  private final int columnCount = 2;
  @BindView(R.id.theme_recycler_view)
  RecyclerView recycler;
  ThemeLoaderHelper themeLoaderHelper = new ThemeLoaderHelper();
  @BindView(R.id.privacy_text)
  TextViewNormal privacy;
  /**
   * Stays null until attachView injects it; onActivityCreated passes whatever it holds to the
   * loader.
   */
  javax.inject.Provider<ThemePresenter> presenterLazy = null;
  @BindView(R.id.enter_button)
  Button enterButton;
  /**
   * Assigned by ThemeLoaderHelper's loader callbacks on the first finished load and nulled on
   * loader reset.
   */
  ThemePresenter presenter;

  @Override
  public void showThemes() {
    // Rebuilt on every call, so each bind replaces the adapter with a new one holding these two
    // entries.
    List<IntroTheme> themes = new ArrayList<>();
    Resources res = getResources();

    themes.add(IntroTheme.create(13,
        res.getString(R.string.landscape_theme_name),
        res.getString(R.string.landscape_theme_detail),
        R.drawable.theme1));

    themes.add(IntroTheme.create(2,
        res.getString(R.string.real_theme_name),
        res.getString(R.string.real_theme_detail),
        R.drawable.theme2));

    ThemeAdapter adapter = new ThemeAdapter(themes);
    // Picks in the grid reach onIntroProgress through this listener.
    adapter.setListener(this);
    recycler.setAdapter(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_third_intro, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The two-argument Html.fromHtml overload exists only from API 24 (N); older releases use the
    // deprecated one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      privacy.setText(Html.fromHtml(getString(R.string.privacy_text), Html.FROM_HTML_MODE_LEGACY));
    } else {
      //noinspection deprecation
      privacy.setText(Html.fromHtml(getString(R.string.privacy_text)));
    }

    // Without LinkMovementMethod, links in the HTML text would render but not respond to taps.
    privacy.setMovementMethod(LinkMovementMethod.getInstance());

    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
  }

  @Override
  protected void attachView(AppComponent appComponent) {
    appComponent.getIntroSubcomponent(new IntroModule()).inject(this);
  }

  @Override
  public void onIntroProgress(int position) {
    // The enter button is enabled only after a pick; position is then stored on IntroActivity as
    // the selected theme.
    enterButton.setEnabled(true);
    ((IntroActivity) getActivity()).setSelectedTheme(position);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needs getActivity() to be non-null, because the helper reads the application context from
    // it.
    themeLoaderHelper.initLoader(this, presenterLazy);
  }

  @OnClick(R.id.enter_button)
  public void enterTheApp() {
    ((IntroActivity) getActivity()).autoLocate();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Relies on the loader having already delivered the presenter to the helper; the helper calls
    // bindView on it directly.
    themeLoaderHelper.attachView(this);
  }

  @Override
  public void onPause() {
    // Detaches before super.onPause so the presenter lets go of the view while the fragment is
    // still fully set up.
    themeLoaderHelper.detachView();
    super.onPause();
  }

}
