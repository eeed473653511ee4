/*
 * Adapts NotifConfigFactory.provideConfig to Dagger's Factory interface so the injection graph can
 * supply a RemoteViewFactory. It holds the module and one javax.inject.Provider per argument of
 * provideConfig. On each get() it pulls a value from every provider, calls the module, and rejects
 * a null result. The static create method is an alternative to calling the constructor. This class
 * does no scoping of its own, so whether repeated get() calls share instances depends only on the
 * providers it was given.
 */
package com.talrilio.weather360.service.notif.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;

import javax.inject.Provider;

/**
 * The fields keep the order of provideConfig's parameters. Their names don't always match the
 * types they hold: cacheProvider supplies the WeatherViewModelMapper and localeProvider supplies
 * the NotificationForecastMapper.
 */
public final class NotifConfigProviderFactory implements Factory<RemoteViewFactory> {
  private final NotifConfigFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<BillingService> settingsProvider;

  private final Provider<ThemeWidgetRenderer> iconLoaderProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<AstronomyUseCase> interactorProvider;

  private final Provider<WeatherCurrentConditionMapper> conditionMapperProvider;

  private final Provider<WeatherViewModelMapper> cacheProvider;

  private final Provider<NotificationForecastMapper> localeProvider;

  public NotifConfigProviderFactory(
      NotifConfigFactory module,
      Provider<Context> contextProvider,
      Provider<BillingService> settingsProvider,
      Provider<ThemeWidgetRenderer> iconLoaderProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<AstronomyUseCase> interactorProvider,
      Provider<WeatherCurrentConditionMapper> conditionMapperProvider,
      Provider<WeatherViewModelMapper> cacheProvider,
      Provider<NotificationForecastMapper> localeProvider) {
    // Java checks these asserts only when assertions are enabled (-ea). Otherwise a null argument
    // is stored without complaint and fails later, in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert iconLoaderProvider != null;
    this.iconLoaderProvider = iconLoaderProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert conditionMapperProvider != null;
    this.conditionMapperProvider = conditionMapperProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public RemoteViewFactory get() {
    // Each provider is queried on every call, in the order of provideConfig's parameters. If
    // provideConfig returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideConfig(
            contextProvider.get(),
            settingsProvider.get(),
            iconLoaderProvider.get(),
            prefsProvider.get(),
            interactorProvider.get(),
            conditionMapperProvider.get(),
            cacheProvider.get(),
            localeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly, but typed as the Factory interface.
   */
  public static Factory<RemoteViewFactory> create(
      NotifConfigFactory module,
      Provider<Context> contextProvider,
      Provider<BillingService> settingsProvider,
      Provider<ThemeWidgetRenderer> iconLoaderProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<AstronomyUseCase> interactorProvider,
      Provider<WeatherCurrentConditionMapper> conditionMapperProvider,
      Provider<WeatherViewModelMapper> cacheProvider,
      Provider<NotificationForecastMapper> localeProvider) {
    return new NotifConfigProviderFactory(
        module,
        contextProvider,
        settingsProvider,
        iconLoaderProvider,
        prefsProvider,
        interactorProvider,
        conditionMapperProvider,
        cacheProvider,
        localeProvider);
  }
}
