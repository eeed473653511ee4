/*
 * Fills IntroActivity's three dependency fields from three separate Providers. The constructor and
 * create only store the providers; each injectMembers call takes one value from each provider and
 * assigns it. IntroActivity.onCreate asks for injection before super.onCreate, so the fields are
 * set before any later callback uses them.
 */
package com.talrilio.weather360.ui.intro;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.usecase.theme.ThemeQueryUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IntroActivityMembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<PreferenceStoreImpl> preferenceProvider;
  private final Provider<ThemeQueryUseCase> themeInstallerProvider;
  private final Provider<WeatherForCityUseCase> weatherUseCaseProvider;

  public IntroActivityMembersInjector(Provider<PreferenceStoreImpl> preferenceProvider,
      Provider<ThemeQueryUseCase> themeInstallerProvider,
      Provider<WeatherForCityUseCase> weatherUseCaseProvider) {
    // Java asserts: null providers are rejected only with assertions enabled; otherwise the first
    // injectMembers call throws a NullPointerException.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert themeInstallerProvider != null;
    this.themeInstallerProvider = themeInstallerProvider;
    assert weatherUseCaseProvider != null;
    this.weatherUseCaseProvider = weatherUseCaseProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<PreferenceStoreImpl> preferenceProvider,
      Provider<ThemeQueryUseCase> themeInstallerProvider,
      Provider<WeatherForCityUseCase> weatherUseCaseProvider) {
    return new IntroActivityMembersInjector(preferenceProvider, themeInstallerProvider, weatherUseCaseProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // A null target fails at once with an explicit message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferenceProvider.get();
    instance.themeInstaller = themeInstallerProvider.get();
    instance.weatherUseCase = weatherUseCaseProvider.get();
  }
}
