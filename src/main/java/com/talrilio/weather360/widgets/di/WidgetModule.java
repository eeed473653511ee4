/*
 * Plain provider methods that assemble two widget objects from dependencies passed in by the
 * factory classes. provideWidget builds a WidgetViewFactory2 from eleven rendering, formatting and
 * mapping dependencies, and provideHomeWidgetLocationAdapter builds the location-list adapter from
 * theme colour and icon use cases plus preferences. Neither method keeps state, so every call
 * returns a new object.
 */
package com.talrilio.weather360.widgets.di;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.widgets.WidgetViewFactory;
import com.talrilio.weather360.widgets.WidgetViewFactory2;
import com.talrilio.weather360.widgets.config.selectlocation.HomeWidgetLocationAdapter;

public class WidgetModule {


    /**
     * Package-private, so it is reachable from WidgetComponentFactory in this package. The
     * WidgetViewFactory2 constructor takes the mapper before the icon use case, the reverse of
     * this method's own parameter order.
     */
    WidgetViewFactory provideWidget(Context context,
                                    ThemeWidgetRenderer widgetRenderer,
                                    PreferenceStore preferenceStore,
                                    AstronomyUseCase astronomyUseCase,
                                    BillingService billingService,
                                    WeatherIconUseCase weatherIconUseCaseTheme,
                                    WidgetWeatherMapper widgetWeatherMapper,
                                    DateFormatter dateFormatter,
                                    UnitFormatter unitFormatter,
                                    WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                                    WeatherViewModelMapper weatherViewModelMapper) {
        return new WidgetViewFactory2(context, widgetRenderer, preferenceStore,
                astronomyUseCase, billingService, widgetWeatherMapper,
                weatherIconUseCaseTheme, dateFormatter, unitFormatter,
                weatherCurrentConditionMapper, weatherViewModelMapper);
    }

    /**
     * Public and stateless. The four arguments go to the adapter constructor in the same order
     * they arrive, and a new adapter is returned on each call.
     */
    public HomeWidgetLocationAdapter provideHomeWidgetLocationAdapter(
            StatusLightColorUseCase statusBarColorUseCaseBright,
            StatusDarkColorUseCase statusBarColorUseCase,
            WeatherIconUseCase weatherIconUseCaseTheme,
            RxPreferences prefs){
        return new HomeWidgetLocationAdapter(statusBarColorUseCaseBright,
                statusBarColorUseCase, weatherIconUseCaseTheme,prefs);
    }

}
