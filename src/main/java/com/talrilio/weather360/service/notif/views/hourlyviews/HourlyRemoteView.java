/*
 * Builds a notification layout that shows four hourly forecast cells with icons. The constructor
 * reads the pixel sizes and the clock-format, unit and feels-like preferences once, so later
 * preference changes need a new instance. update picks four hourly entries, formats their local
 * times and hands the HourlyItem list to the subclass's setItems for the text. loadImages then
 * renders one icon per item and writes each bitmap into its image view. The items and times fields
 * are shared between update and loadImages and must stay index-aligned.
 */
package com.talrilio.weather360.service.notif.views.hourlyviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.service.notif.views.HourlyItem;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weatherwiz.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;
import rx.Observable;

public abstract class HourlyRemoteView extends NotifRemoteView {

    protected final String lineBreak = "\n";
    protected final String degreeSign = "\u00B0";
    protected final PreferenceStore prefs;
    /**
     * Formats temperatures with the default locale's digits and grouping.
     */
    protected final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    protected int timeTextSize;
    protected int iconsBottom;
    private final String className = getClass().getSimpleName();
    protected int tempTextSize;
    /**
     * Set by the subclass's setItems and read by loadImages, which uses the same index into times
     * and into the image ids.
     */
    protected ArrayList<HourlyItem> items;
    /**
     * Raw forecast timestamps, not shifted to local time. Slot i matches items.get(i) because
     * update writes each slot at the current list size before adding the item.
     */
    long[] times;
    private final SimpleDateFormat dateFormat;
    private boolean imperial;
    private boolean showFeelsLike;

    public HourlyRemoteView(Context context, int layoutId, ThemeWidgetRenderer themeWidgetRenderer,
                            PreferenceStore preferenceStore) {
        super(context, layoutId, themeWidgetRenderer);
        Resources resources = context.getResources();
        tempTextSize = resources.getDimensionPixelSize(R.dimen.notif_Hourly_temp_size);
        timeTextSize = resources.getDimensionPixelSize(R.dimen.notif_Hourly_time_size);
        iconsBottom = resources.getDimensionPixelSize(R.dimen.notif_icons_bottom);
        prefs = preferenceStore;
        dateFormat = new SimpleDateFormat(TimeUtils.timeFormatPattern
                (prefs.getClockFormat()).toString(), Locale.getDefault());
        imperial = prefs.getMeasurementUnit();
        showFeelsLike = prefs.getFeelTemp();
    }

    public abstract void setItems(ArrayList<HourlyItem> items);

    /**
     * The input is treated as Celsius. When the unit preference is true it is converted with
     * UnitFormatter; otherwise it is returned unchanged.
     */
    int convertTemp(int degree) {
        return imperial ? UnitFormatter.celsiusToFahrenheit(degree) : degree;
    }

    protected SpannableString formatCell(String time, String temperature) {
        String line1 = time + lineBreak;
        String line2 = temperature + degreeSign;
        String holeText = line1 + line2;
        SpannableString ss = new SpannableString(holeText);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, line1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(timeTextSize), 0, line1.length(), 0);
        ss.setSpan(new AbsoluteSizeSpan(tempTextSize), line1.length(), holeText.length(), 0);
        return ss;
    }


    /**
     * Renders one icon per entry in items (at most four), so update must have run first. Each
     * emitted value is cast to a Pair and handed to applyBitmap.
     */
    public rx.Completable loadImages(ThemeWidgetRenderer renderer, City city) {
        int[] imageIds = {R.id.image_daily1, R.id.image_daily2, R.id.image_daily3, R.id.image_daily4};
        List<Observable<?>> icons = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Icon i is drawn into imageIds[i] for times[i], so this depends on update having
            // filled items and times in the same order.
            icons.add(renderer.renderIconWithTime(items.get(i).status(), iconsBottom, imageIds[i], city, times[i]));
        }
        // merge subscribes to every icon stream together, so bitmaps are applied in the order they
        // arrive. The Completable finishes once all streams complete and fails if any one fails.
        return Observable.merge(icons).doOnNext(new Action1() {
            @Override
            public void call(Object o) {
                applyBitmap((Pair) o);
            }
        }).toCompletable();
    }

    @Override
    public rx.Completable update(Weather weather) {
        List<WeatherConditionHourly> weatherHourlyList = weather.weatherConditionHourly();
        ArrayList<HourlyItem> hourlyItems = new ArrayList<>(4);
        times = new long[4];

        for (int i = 0; i < 4; i++) {
            // Indices 0, 3, 6 and 9 take every third entry, so the list needs at least ten entries
            // or get throws. A null entry is skipped, which leaves fewer than four items and a
            // zero in the unused times slot.
            WeatherConditionHourly weatherConditionHourly = weatherHourlyList.get(i * 3);//hours 0 3 6 9
            if (weatherConditionHourly != null) {
                // The city offset is multiplied by 60 * 1000, which treats it as minutes: an
                // offset of 210 becomes 12,600,000 ms.
                long localTime = TimeUtils.addLocalOffset(weatherConditionHourly.timeMillis(),
                        weather.city().timeZoneOffset() * 60 * 1000);
                times[hourlyItems.size()] = weatherConditionHourly.timeMillis();
                String timeRaw = dateFormat.format(new Date(localTime));
                // abbreviate the Persian AM/PM markers
                timeRaw = timeRaw.replace("\u0642\u0628\u0644\u200c\u0627\u0632\u0638\u0647\u0631", "\u0642.\u0638");
                timeRaw = timeRaw.replace("\u0628\u0639\u062f\u0627\u0632\u0638\u0647\u0631", "\u0628.\u0638");
                // pickTemperature uses the feels-like flag read at construction to choose which
                // temperature the item holds.
                hourlyItems.add(new HourlyItem(timeRaw, WeatherUtils.pickTemperature(weatherConditionHourly, showFeelsLike),
                        WeatherStatus.create(weatherConditionHourly.weatherStatus(), false)));
            }
        }
        // setItems must run before loadImages because loadImages iterates the items field that
        // setItems assigns.
        setItems(hourlyItems);
        // update images
        return loadImages(iconLoader, weather.city());
    }

    /**
     * pair.first is the image view id passed to the renderer, and pair.second is the rendered
     * bitmap.
     */
    void applyBitmap(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }
}
