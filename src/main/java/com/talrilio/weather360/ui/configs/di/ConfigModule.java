/*
 * Builds two objects for the configuration screens: a RemoteViewFactory backed by
 * RemoteViewFactoryImpl, and the WidgetLocationAdapter used in the location grid.
 * ConfigPresenterFactory and WidgetLocationAdapterFactory call these methods after pulling each
 * argument from a provider. SelectLocationFragment creates a new ConfigModule each time it injects
 * itself.
 */
package com.talrilio.weather360.ui.configs.di;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;
import com.talrilio.weather360.ui.configs.RemoteViewFactoryImpl;
import com.talrilio.weather360.ui.configs.selectlocation.WidgetLocationAdapter;

public class ConfigModule {

    /**
     * Package-private, so only callers in this package, such as ConfigPresenterFactory, can reach
     * it. It returns a new instance on every call.
     */
    RemoteViewFactory providePresenter(Context context, BillingService connection,
                                       ThemeWidgetRenderer weatherStatusColorProvider,
                                       PreferenceStore settings,
                                       AstronomyUseCase weatherUseCase,
                                       WeatherCurrentConditionMapper analytics, WeatherViewModelMapper temperatureConverter,
                                       NotificationForecastMapper weatherStatus){
        // The constructor takes the renderer before the billing service, which is the reverse of
        // this method's parameter order, so those two arguments swap places here. The rest keep
        // their order.
        return new RemoteViewFactoryImpl(
                context,weatherStatusColorProvider, connection
                , settings, weatherUseCase, analytics, temperatureConverter, weatherStatus);
    }

    public WidgetLocationAdapter provideWidgetLocationAdapter(
            StatusLightColorUseCase locationUseCase,
            StatusDarkColorUseCase selectionUseCase,
            WeatherIconUseCase weatherStatus,
            RxPreferences settings
    ) {
        // This also makes a new adapter on every call, and its constructor subscribes to the unit
        // setting straight away.
        return new WidgetLocationAdapter(locationUseCase, selectionUseCase, weatherStatus, settings);
    }
}
