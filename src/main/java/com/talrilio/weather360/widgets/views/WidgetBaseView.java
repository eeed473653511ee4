/*
 * Shared base for the weather home-screen widgets: a RemoteViews built on a subclass's layout that
 * also holds the settings and formatters the subclasses use. A subclass update calls bindWeather
 * first. bindWeather stores the WidgetInfo that getWidgetInfo and formatShortDay read, and it
 * makes the root layout open MainActivity with the city's Location. The other helpers build sized
 * text spans, temperatures and city-local dates, and setConfigClickIntent points the config button
 * at the configuration screen for the widget's size. City offsets arrive in minutes and are turned
 * into milliseconds before a timestamp is shifted.
 */
package com.talrilio.weather360.widgets.views;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BitmapProvider;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class WidgetBaseView extends RemoteViews implements WeatherWidgetSource {

    /**
     * Holds the full weekday name in the default locale read at construction; formatShortDay trims
     * it.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    protected Context context;
    protected int widgetId;
    protected String degreeSymbol = "\u00B0";
    /**
     * Subclasses append these markers to values; Widget2x1_2_View puts the min and max markers on
     * a line below each temperature.
     */
    protected String maxMarker = "\u02C6";
    protected String minMarker = "\u02C7";
    protected ThemeWidgetRenderer statusLoader;
    /**
     * Package-private and built in the constructor; formatDateLabel uses it for non-Persian
     * locales.
     */
    SimpleDateFormat dateFormat;
    protected PreferenceStore settings;
    protected WeatherCurrentConditionMapper conditionMapper;
    protected WeatherViewModelMapper temperatureFormatter;
    private boolean useImperial;
    /**
     * Null until bindWeather runs; getWidgetInfo and formatShortDay read it after that.
     */
    private WidgetInfo widgetInfo;
    private UnitFormatter resourceFormatter;

    public WidgetBaseView(Context context,
                          int layoutId,
                          int widgetId,
                          ThemeWidgetRenderer statusLoader,
                          PreferenceStore settings,
                          WeatherCurrentConditionMapper conditionMapper,
                          WeatherViewModelMapper temperatureFormatter,
                          UnitFormatter resourceFormatter) {
        // RemoteViews records only the package name and layout id; the host that shows the widget
        // inflates the layout.
        super(context.getPackageName(), layoutId);
        this.statusLoader = statusLoader;
        this.settings = settings;
        this.widgetId = widgetId;
        this.context = context;
        this.useImperial = settings.getMeasurementUnit();
        this.dateFormat = new SimpleDateFormat("E, MMM dd");
        this.conditionMapper = conditionMapper;
        this.temperatureFormatter = temperatureFormatter;
        this.resourceFormatter = resourceFormatter;
    }

    /**
     * Maps the 2x1, 4x2 and 4x1 sizes to their configuration activities; a size with no case
     * returns null.
     */
    private Class<?> configClassFor(WidgetSizes size) {
        Class<?> configClass = null;
        switch (size) {
            case Widget_2x1:
                configClass = WidgetConfig2x1.class;
                break;
            case Widget_4x2:
                configClass = WidgetConfig4x2.class;
                break;
            case Widget_4x1:
                configClass = WidgetConfig4x1.class;
                break;
        }
        return configClass;
    }

    /**
     * Keeps the RGB of color and replaces its alpha with the fraction scaled to 0..255 and
     * truncated, e.g. 0.5 gives 127.
     */
    protected int withAlpha(int color, float alpha)
    {
        return Color.argb((int)(255*alpha),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Measures the view with no size limits and lays it out at the origin at that measured size.
     * It then draws the view into a bitmap of the same dimensions from bitmapProvider, so the
     * bitmap matches the view's natural content size.
     */
    public Bitmap renderToBitmap(View view, BitmapProvider bitmapProvider) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int widthMeasuredSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0);
        int hightMeasuredSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0);
        view.measure(widthMeasuredSpec, hightMeasuredSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap b = bitmapProvider.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight());
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    protected SpannableString formatDateLabel(final int absoluteTextSize,
                                              final int timeZoneOffset) {
        // timeZoneOffset is in minutes; e.g. 210 becomes 210 * 60 * 1000 = 12,600,000 ms before
        // TimeUtils.addLocalOffset applies it to the current time.
        final long timestamp = TimeUtils.addLocalOffset(System.currentTimeMillis(), timeZoneOffset * 60 * 1000);

        String dateStr;
        // Persian locales get a PersianDate string; other locales use dateFormat.
        if (LocaleManager.isPersian()) {
            PersianDate persianDate = new PersianDate(timestamp);
            dateStr = persianDate.formatDate();
        } else {
            final Date date = new Date(timestamp);
            dateStr = dateFormat.format(date);

        }
        SpannableString dateText = new SpannableString(dateStr);
        // The size span covers the whole string, so the label renders at absoluteTextSize
        // throughout.
        dateText.setSpan(new AbsoluteSizeSpan(absoluteTextSize), 0, dateStr.length(), 0);
        return dateText;
    }

    protected SpannableString formatTimeLabel(final int absoluteTextSize,
                                              final boolean is24Hour,
                                              final int timeZoneOffset) {
        // Passes the raw offset value through, without the minute-to-millisecond conversion that
        // formatDateLabel does.
        String time = TimeUtils.formatOffsetTime(timeZoneOffset, is24Hour);
        SpannableString label = new SpannableString(time);
        label.setSpan(new AbsoluteSizeSpan(absoluteTextSize), 0, time.length(), 0);
        return label;
    }

    /**
     * Appends the text and spans only the appended range, from the old length to the new one, so
     * earlier spans are untouched; returns the same builder for chaining.
     */
    protected SpannableStringBuilder appendSpan(SpannableStringBuilder stringBuilder, CharSequence text,
                                                Object what, int flags) {
        int start = stringBuilder.length();
        stringBuilder.append(text);
        stringBuilder.setSpan(what, start, stringBuilder.length(), flags);
        return stringBuilder;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    protected String formatTemperature(int temp) {
        return resourceFormatter.formatTemperature(temp, context);
    }

    /**
     * Needs bindWeather to have run, because it reads the stored WidgetInfo. The timestamp is
     * shifted by the city offset. The weekday name is then cut to its first letter when
     * settings.isFarsi() is true and to its first three letters otherwise, e.g. "Monday" becomes
     * "Mon".
     */
    protected String formatShortDay(long timeInMillis) {
        Date now = new Date(TimeUtils.addLocalOffset(timeInMillis, getWidgetInfo().getCity().getTimeZoneOffset() * 60 * 1000));
        return settings.isFarsi() ? dayFormat.format(now).substring(0, 1) : dayFormat.format(now).substring(0, 3);
    }

    /**
     * Joins the two parts with a slash, e.g. "12" and "20" give "12/20".
     */
    protected String joinWithSlash(String firstPart, String secondPart) {
        return String.format(Locale.getDefault(), "%s/%s", firstPart, secondPart);
    }


    /**
     * Opens the configuration activity for the given size, with the widget id passed as
     * EXTRA_APPWIDGET_ID. Using appWidgetId as the request code keeps one PendingIntent per
     * widget, and FLAG_UPDATE_CURRENT refreshes the extra on an existing one.
     */
    public void setConfigClickIntent(int appWidgetId, WidgetSizes size) {
        Intent intent = new Intent(context, configClassFor(size));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.widget_config, pendingIntent);
    }

    /**
     * Stores widgetInfo for later getWidgetInfo calls and maps weather to a current condition. It
     * then builds a Location from the widget's city and that condition to carry in the click
     * intent.
     */
    public void bindWeather(WidgetInfo widgetInfo, Weather weather) {
        this.widgetInfo = widgetInfo;
        City city = widgetInfo.getCity().city();
        final WeatherCurrentCondition condition = conditionMapper.call(weather);
        Location location = Location.create(city.id(), city.name(), city.stateName(), city.longitude(), city.latitude(), condition, city.timeZoneOffset(), city.isAutoLocated());
        // open the main screen for this widget's location when the widget is clicked
        final Intent intent = new Intent(context, MainActivity.class);
        // With SINGLE_TOP, a MainActivity already on top receives this intent instead of a new
        // instance being stacked on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("location_name", location);
        // one request code per widget, so each widget keeps its own location extra
        int uniqueRequestCode = widgetId;
        final PendingIntent pendingIntent = PendingIntent.getActivity(context,
                uniqueRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.root_layout, pendingIntent);
    }

    /**
     * Integer.MIN_VALUE marks a missing value and puts the R.string.na text on that side; e.g. a
     * missing low with a high of 20 gives the na text, a slash, then the formatted 20.
     */
    protected String formatTemperatureRange(int low, int high) {
        String notAvailable = context.getString(R.string.na);
        String lowLabel = low == Integer.MIN_VALUE ? notAvailable : formatTemperature(low);
        String highTemp = high == Integer.MIN_VALUE ? notAvailable : formatTemperature(high);
        return joinWithSlash(lowLabel, highTemp);
    }
}
