/*
 * Builds the object that renders the weather notification's views. Its single provider method
 * takes eight collaborators and passes them straight to a new RemoteViewFactoryImpl. It keeps no
 * state, so each call yields a fresh instance. NotifConfigProviderFactory is what calls it.
 */
package com.talrilio.weather360.service.notif.injection;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;
import com.talrilio.weather360.ui.configs.RemoteViewFactoryImpl;

public class NotifConfigFactory {

    /**
     * The constructor takes iconLoader before settings, the reverse of this parameter list, so the
     * two swap places on the way through. The WeatherViewModelMapper arrives here as
     * dateFormatter.
     */
    RemoteViewFactory provideConfig(Context context,
                                    BillingService settings,
                                    ThemeWidgetRenderer iconLoader,
                                    PreferenceStore cache,
                                    AstronomyUseCase astronomyUseCase,
                                    WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                                    WeatherViewModelMapper dateFormatter,
                                    NotificationForecastMapper notificationForecastMapper
                                    ) {
        return new RemoteViewFactoryImpl(context,
                iconLoader,
                settings,
                cache,
                astronomyUseCase,
                weatherCurrentConditionMapper,
                dateFormatter,
                notificationForecastMapper
        );
    }
}
