/*
 * Declares the app's injection entry points. Methods that take a module object return a narrower
 * component built around that module, and the inject methods fill the dependencies of the
 * application, two services, a fragment, a chart view and an activity. The six nested interfaces
 * are such narrower components, each with a single inject target. Several module types are
 * accepted by more than one method name, so callers can reach the same kind of component in more
 * than one way.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationComponent;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationModule;
import com.talrilio.weather360.service.notif.injection.NotifConfigFactory;
import com.talrilio.weather360.service.notif.injection.NotificationServiceInjector;
import com.talrilio.weather360.ui.animation.AnimationFragment;
import com.talrilio.weather360.ui.configs.di.ConfigInjector;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weather360.ui.drawer.typeface.FontApplier;
import com.talrilio.weather360.ui.drawer.typeface.FontHelper;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetInjector;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetModule;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.intro.IntroComponent;
import com.talrilio.weather360.ui.intro.IntroModule;
import com.talrilio.weather360.ui.locations.LocationsFragment;
import com.talrilio.weather360.ui.locations.LocationsPlaceholder;
import com.talrilio.weather360.service.autolocate.callback.AutoLocateCallback;
import com.talrilio.weather360.service.autolocate.callback.AutoLocateCallbacks;
import com.talrilio.weather360.ui.main.BaseMainModule;
import com.talrilio.weather360.ui.main.MainComponent;
import com.talrilio.weather360.ui.radar.RadarModule;
import com.talrilio.weather360.ui.radar.WindytyRadarFragment;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weather360.ui.search.SearchPlaceModule;
import com.talrilio.weather360.ui.settings.gps.GpsLocationHolder;
import com.talrilio.weather360.ui.settings.gps.GpsLocationListener;
import com.talrilio.weather360.ui.store.BuyThemeActivity;
import com.talrilio.weather360.ui.store.StoreFragment;
import com.talrilio.weather360.ui.store.di.BuyThemeModule;
import com.talrilio.weather360.ui.store.di.StoreModule;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weather360.ui.weatherforecast.placeholder.Placeholder;
import com.talrilio.weather360.widgets.di.WidgetComponent;
import com.talrilio.weather360.widgets.di.WidgetModule;

public interface AppComponent {

    /**
     * Takes a ConfigModule and returns a ConfigInjector; getConfigSubcomponent and
     * plus(ConfigModule) accept the same module type and return the same type.
     */
    ConfigInjector getConfigInjector(ConfigModule module);

    /**
     * The LocationsSubcomponent returned here is the only way shown to inject a LocationsFragment.
     */
    LocationsSubcomponent getLocationsSubcomponent(LocationsPlaceholder module);

    MainComponent getMainComponent(BaseMainModule module);

    AutoLocationComponent getAutoLocationComponent(AutoLocationModule module);

    SearchSubcomponent getSearchSubcomponent(SearchPlaceModule module);

    WidgetComponent getWidgetComponent(WidgetModule module);

    AutoLocateCallback getAutoLocationCallback(AutoLocateCallbacks module);

    NotificationServiceInjector getNotificationServiceInjector(NotifConfigFactory module);

    /**
     * Takes a GpsLocationHolder and returns a GpsLocationListener; getGpsLocationSubcomponent has
     * the same parameter and return types.
     */
    GpsLocationListener getSettingsComponent(GpsLocationHolder module);

    WeatherForecastSubcomponent getWeatherForecastSubcomponent(Placeholder module);

    IntroComponent getIntroComponent(IntroModule module);

    StoreSubcomponent getStoreSubcomponent(StoreModule module);

    BuyThemeSubcomponent getBuyThemeSubcomponent(BuyThemeModule module);


    /**
     * FontHelper in, FontApplier out; plus(FontHelper) has the same parameter and return types.
     */
    FontApplier getDrawerComponent(FontHelper module);

    /**
     * The application's injected fields stay unset until this call returns, so it has to run
     * before they are read.
     */
    void inject(WeatherApplication weatherApplication);

    void inject(KeepCronJobAliveService keepCronJobAliveService);

    LocationWidgetInjector getDrawerViewComponent(LocationWidgetModule module);

    RadarSubcomponent getRadarSubcomponent(RadarModule module);

    void inject(AnimationFragment fragment);

    /**
     * A custom view is injected directly through this method, without going through a
     * subcomponent.
     */
    void inject(WeatherHourlyChartView weatherHourlyChartView);

    void inject(IntroActivity introMVPActivity);

    void inject(RepositoryUpdateService repositoryUpdateService);

    /**
     * The names the screens call: each plus overload and each alias below returns the same
     * subcomponent as the get method above that takes the same module.
     */
    WeatherForecastSubcomponent plus(Placeholder module);

    /**
     * plus is overloaded by module type, so the static type of the argument decides which
     * component type comes back; a bare null argument would not compile because the call is
     * ambiguous.
     */
    AutoLocateCallback plus(AutoLocateCallbacks module);

    ConfigInjector plus(ConfigModule module);

    FontApplier plus(FontHelper module);

    LocationWidgetInjector plus(LocationWidgetModule module);

    IntroComponent plus(IntroModule module);

    MainComponent plus(BaseMainModule module);

    WidgetComponent plus(WidgetModule module);

    /**
     * Same AutoLocationModule parameter and AutoLocationComponent return type as
     * getAutoLocationComponent.
     */
    AutoLocationComponent getAutoLocationSubcomponent(AutoLocationModule module);

    MainComponent getBaseMainSubcomponent(BaseMainModule module);

    ConfigInjector getConfigSubcomponent(ConfigModule module);

    GpsLocationListener getGpsLocationSubcomponent(GpsLocationHolder module);

    IntroComponent getIntroSubcomponent(IntroModule module);

    /**
     * Takes the same NotifConfigFactory and returns the same NotificationServiceInjector type as
     * getNotificationServiceInjector.
     */
    NotificationServiceInjector notifConfigModule(NotifConfigFactory module);

    /**
     * Each nested interface has one inject method for a single target type and is obtained through
     * an AppComponent method that takes its module.
     */
    interface LocationsSubcomponent {
        void inject(LocationsFragment fragment);
    }

    interface WeatherForecastSubcomponent {
        void inject(WeatherForecastFragment weatherForecastFragment);
    }

    interface RadarSubcomponent {
        void inject(WindytyRadarFragment radarFragment);
    }

    interface SearchSubcomponent {
        void inject(SearchPlaceActivity searchPlaceActivity);
    }

    interface StoreSubcomponent {
        void inject(StoreFragment storeFragment);
    }

    interface BuyThemeSubcomponent {
        void inject(BuyThemeActivity buyThemeMVPActivity);
    }
}
