/*
 * Fills a 4x1 forecast widget with four daily columns (day name, temperature range, icon) plus
 * today's icon, temperature and city name over a tinted background. loadWeather binds all text
 * synchronously through updateViews, then returns the Completable from buildDailyImages, which
 * renders five icons in parallel once subscribed. Both methods index the daily list at 0 to 3, so
 * the weather data has to hold at least four daily conditions or get throws. The two view-id
 * arrays are parallel: index i addresses day i+1.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionCurrent;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Widget4x1_1_View extends WidgetBaseView {

    private final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private DateFormatter dayNameFormatter;
    private int dayImageSize;
    private int todayImageSize;
    private boolean enabled;
    /**
     * Parallel view-id arrays: entry i of each belongs to the same forecast day. Their length of
     * four sets how many days updateViews fills.
     */
    private int[] dayNameViewIds = {R.id.day1_name, R.id.day2_name, R.id.day3_name, R.id.day4_name};
    private int[] dayTempViewIds = {R.id.day1_max_min, R.id.day2_max_min, R.id.day3_max_min, R.id.day4_max_min};

    public Widget4x1_1_View(Context context, int widgetId,
                            ThemeWidgetRenderer statusLoader,
                            PreferenceStore settings,
                            DateFormatter dayNameFormatterImpl,
                            WeatherCurrentConditionMapper conditionMapper,
                            WeatherViewModelMapper viewModelMapper,
                            UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_1, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper, temperatureFormatter);
        Resources res = context.getResources();
        // Daily icons and today's icon are rendered at two different pixel sizes.
        dayImageSize = res.getDimensionPixelSize(R.dimen.widget_4x1_1_day_image_size);
        todayImageSize = res.getDimensionPixelSize(R.dimen.widget_4x1_1_today_image_size);
        enabled = settings.getClockFormat();
        dayNameFormatter = dayNameFormatterImpl;
    }

    public rx.Completable buildDailyImages(ThemeWidgetRenderer statusLoader,
                                   List<WidgetWeatherConditionDaily> dailyConditions,
                                   WidgetWeatherConditionCurrent currentCondition,
                                   City city) {
        // Each renderIcon call gets its own target view id, so merge may emit the results in any
        // completion order. The first failing render ends the merged stream and the Completable
        // with that error.
        return rx.Observable.merge(
                statusLoader.renderIcon(WeatherStatus.create(dailyConditions.get(0).getConditionCode(), false), dayImageSize, R.id.day1_image, city),
                statusLoader.renderIcon(WeatherStatus.create(dailyConditions.get(1).getConditionCode(), false), dayImageSize, R.id.day2_image, city),
                statusLoader.renderIcon(WeatherStatus.create(dailyConditions.get(2).getConditionCode(), false), dayImageSize, R.id.day3_image, city),
                statusLoader.renderIcon(WeatherStatus.create(dailyConditions.get(3).getConditionCode(), false), dayImageSize, R.id.day4_image, city),
                statusLoader.renderIcon(WeatherStatus.create(currentCondition.getConditionCode(), false), todayImageSize, R.id.today_status, city)
        )
                .doOnNext(Widget4x1_1_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // updateViews goes first; the images then come from the same daily list and current
        // condition.
        updateViews(data);
        return buildDailyImages(statusLoader, data.getDailyConditions(), data.getCurrentCondition(), data.getCity().toCity());
    }

    void applyBitmap(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    /**
     * Update the widget view based on weather data
     *
     * @param weather Weather data for widget
     */
    public void updateViews(WidgetWeather weather) {
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        List<WidgetWeatherConditionDaily> dailyConditions = weather.getDailyConditions();
        for (int i = 0; i < dayNameViewIds.length; i++) {
            setInt(dayNameViewIds[i], "setTextColor", getWidgetInfo().getTextColor());
            setInt(dayTempViewIds[i], "setTextColor", getWidgetInfo().getTextColor());

            WidgetWeatherConditionDaily dailyCondition = dailyConditions.get(i);
            // A null daily entry is skipped. That column keeps its previous text, though it was
            // still recoloured above.
            if (dailyCondition != null) {
                // The date is shifted by the city's offset times 60 * 1000, turning minutes into
                // milliseconds: an offset of 120 adds 7,200,000 ms before the day name is
                // formatted.
                String dayNameString = dayNameFormatter.formatDayName(TimeUtils.addLocalOffset(dailyCondition.getDate(), weather.getCity().getTimeZoneOffset() * 60 * 1000));
                setTextViewText(dayNameViewIds[i], dayNameString);
                setTextViewText(dayTempViewIds[i], formatTemperatureRange(dailyCondition.getMinTemperature(), dailyCondition.getMaxTemperature()));
            }
        }


        // The background takes the configured colour as a filter and the opacity times 255 as
        // image alpha; 0.5 gives (int) 127.5 = 127.
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Alpha
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255.0F));
        // widget text color
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.today_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());


        CityWeather cityWeather = this.temperatureFormatter.call(weather.toWeather());
        // The city name comes from the stored widget settings, not from the weather data; the
        // temperature comes from the formatted weather.
        setTextViewText(R.id.city_name, getWidgetInfo().getCity().getName());
        setTextViewText(R.id.today_temp, cityWeather.getTemperature());

    }
}
