/*
 * Base for the notification's top section, which shows the current temperature, city, condition
 * text, time and weather icon for one Weather. The constructor reads dimension resources and the
 * unit preference, and wires the settings button to the customization screen. update is the entry
 * point. It binds a tap intent that opens the main screen for this city, sets the background
 * colour from a per-style preference and reads the text colour. It also records the weather status
 * and picks either the actual or the feels-like temperature. It then hands these to the subclass's
 * bindContent and returns the Completable that loads the icon. Because loadWeatherIcon reads the
 * weatherStatus field, that field must be set before the icon is loaded.
 */
package com.talrilio.weather360.service.notif.views;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.ColorUtils;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public abstract class TopRemoteView extends NotifRemoteView {

    /**
     * These symbols and the arrow and degree strings below are defined here for subclasses; this
     * class doesn't use them itself.
     */
    protected final String celsiusSymbol = "\u2103";
    protected final String fahrenheitSymbol = "\u2109";

    protected final NotificationStyle style;

    protected PreferenceStore preferences;
    private WeatherViewModelMapper cache;
    private WeatherCurrentConditionMapper conditionMapper;

    protected int iconSize;
    protected int currentTempSize;
    protected int cityNameSize;
    protected int stateNameSize;
    protected int minMaxTempSize;

    protected WeatherStatus weatherStatus;
    protected String upArrowSymbol = "\u02c4";
    protected String downArrowSymbol = "\u02c5";
    protected String degreeSymbol = "\u00B0";
    /**
     * Read once, when the view is built. A later change to the preference reaches only views
     * constructed after it.
     */
    protected boolean useFahrenheit;

    public TopRemoteView(Context context,
                         int layoutId,
                         ThemeWidgetRenderer iconLoader,
                         BillingService billingService,
                         PreferenceStore preferences,
                         NotificationStyle style,
                         WeatherCurrentConditionMapper conditionMapper,
                         WeatherViewModelMapper cache) {
        super(context, layoutId, iconLoader, billingService);
        Resources resources = context.getResources();
        this.cache = cache;
        this.conditionMapper = conditionMapper;

        // Config instance
        this.preferences = preferences;
        this.style = style;

        //Sizes
        iconSize = resources.getDimensionPixelSize(R.dimen.notif_icons_top);
        currentTempSize = resources.getDimensionPixelSize(R.dimen.notif_current_temp_size);
        cityNameSize = resources.getDimensionPixelSize(R.dimen.notif_city_name_size);
        stateNameSize = resources.getDimensionPixelSize(R.dimen.notif_state_name_size);
        minMaxTempSize = resources.getDimensionPixelSize(R.dimen.notif_min_max_temp_size);
        // Measurement
        useFahrenheit = preferences.getMeasurementUnit();

        // Intents
        setOnClickPendingIntent(R.id.notif_setting,
                PendingIntent.getActivity(context,
                        0,
                        new Intent(context, CustomizeNotificationActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }


    protected CharSequence formatTemperature(boolean isFahrenheit,
                                             int currentTemperature,
                                             Context context) {
        // Integer.MIN_VALUE marks a missing reading and is shown as the localized "n/a" string
        // instead of a number.
        if (currentTemperature == Integer.MIN_VALUE) {
            return context.getResources().getString(R.string.na);
        }

        if (isFahrenheit) {
            return String.format(Locale.getDefault(),
                    "%d",
                    toFahrenheit(currentTemperature));
        } else {
            return String.format(Locale.getDefault(),
                    "%d",
                    currentTemperature);
        }
    }


    private static int toFahrenheit(int celsius) {
        // Integer division truncates toward zero. For 21 °C, 189 / 5 = 37 and 37 + 32 = 69,
        // although the exact value is 69.8. For -1 °C, -9 / 5 = -1, which gives 31 instead of
        // 30.2.
        return (celsius * 9) / 5 + 32;
    }


    private void bindClickIntent(Weather weather) {
        City city = weather.city();
        // The current condition is mapped here so the Location carried in the intent has its
        // condition filled in.
        WeatherCurrentCondition condition = conditionMapper.call(weather);
        Location location = Location.create(city.id(),
                city.name(),
                city.stateName(),
                city.longitude(),
                city.latitude(),
                condition,
                city.timeZoneOffset(),
                city.isAutoLocated());
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP delivers the intent to a MainActivity already on top of the stack instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("location_name", location);
        // Request code 0 with FLAG_UPDATE_CURRENT: each update overwrites the "location_name"
        // extra of the pending intent built by earlier updates, so a tap opens the most recently
        // bound city.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(getViewId(), pendingIntent);
    }

    public abstract void bindContent(int currentTemperature,
                                     int textColor,
                                     String cityName,
                                     String conditionName,
                                     long currentTime);

    /**
     * renderIcon emits Pairs of (view id, bitmap), and each is applied through setIcon. doOnError
     * only prints the stack trace, so the error still reaches whoever subscribes.
     */
    public rx.Completable loadWeatherIcon(ThemeWidgetRenderer iconLoader, City city) {
        return iconLoader.renderIcon(weatherStatus, iconSize, R.id.weather_icon, city)
                .doOnError(throwable -> throwable.printStackTrace())
                .doOnNext(this::setIcon)
                .toCompletable();
    }

    void setIcon(Pair data) {
        // Unchecked casts: a Pair whose elements are not an Integer and a Bitmap fails here with a
        // ClassCastException.
        setImageViewBitmap((int) data.first, (Bitmap) data.second);
    }



    @Override
    public rx.Completable update(Weather weather) {
        bindClickIntent(weather);
        // Called only for its side effects; the return value is discarded.
        cache.call(weather);
        // Both colour keys end in the style's name, so each NotificationStyle keeps its own
        // colours. When nothing is stored, the style's default background and the shared default
        // text colour are used. The background is lightened before it is applied.
        final int back = ColorUtils.lighten(preferences.getInt(
                "pref_notification_back_color_" + style.toString(),
                NotificationColors.colorForStyle(style))
        );
        setInt(getViewId(), "setBackgroundColor", back);
        final int textColor = preferences.getInt("pref_notification_text_color_" + style.toString(),
                NotificationColors.defaultColor()
        );
        // Must be assigned before loadWeatherIcon at the end, which renders whatever status this
        // field holds.
        this.weatherStatus = WeatherStatus.create(weather.currentCondition().weatherStatus(),
                false
        );
        final int temp = preferences.getFeelTemp() ?
                weather.currentCondition().feelsLikeTemperature() :
                weather.currentCondition().currentTemperature();

        bindContent(temp,
                textColor,
                weather.city().name(),
                WeatherUtils.getConditionText(weather.weatherCondition(), context),
                TimeUtils.addLocalOffset(weather.currentCondition().timeMillis(), weather.city().timeZoneOffset() * 60 * 1000)
        );
        return loadWeatherIcon(iconLoader, weather.city());
    }
}
