/*
 * Loads weather icon bitmaps and widget background bitmaps. Each public method first asks the
 * astronomy repository for a boolean and passes it to the path formatter to get a file path. Glide
 * then decodes that file into a Bitmap of the requested size, which is emitted paired with the
 * caller's target id. Glide's get() blocks until decoding finishes, so the whole chain blocks
 * whichever thread it is subscribed on. Failures are handled differently: icon loads emit an error
 * carrying the path, while widget loads complete with nothing.
 */
package com.talrilio.weather360.data.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.functions.Func1;

public class IconBitmapLoader implements ThemeWidgetRenderer {
    private final Context context;
    private final WidgetTextFormatter iconPathSource;
    private final AstronomyRepository dayNightSource;

    public IconBitmapLoader(Context context, WidgetTextFormatter iconPathSource, AstronomyRepository dayNightSource) {
        this.context = context;
        this.iconPathSource = iconPathSource;
        this.dayNightSource = dayNightSource;
    }

    /**
     * Shared body of renderIcon and renderIconWithTime. The time goes to isAstronomyExpired, and
     * the resulting boolean becomes formatCondition's second argument. In ThemedIconPaths that
     * argument chooses between the _day and _night file. The bitmap is always square, size by
     * size.
     */
    private Observable<Pair<Integer, Bitmap>> loadIcon(WeatherStatus weatherStatus, int size, int id, City city, long time) {
        return dayNightSource
                .isAstronomyExpired(city, time)
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean expire) {
                        return iconPathSource.formatCondition(weatherStatus.weatherStatus(), expire);
                    }
                })
                .flatMap(new Func1<String, Observable<Pair<Integer, Bitmap>>>() {
                    @Override
                    public Observable<Pair<Integer, Bitmap>> call(String path) {
                        try {
                            // The target id travels with the bitmap so each subscriber can match
                            // the result to the id it asked for.
                            return Observable.just(new Pair<>(id, Glide
                                    .with(context)
                                    .load(path)
                                    .asBitmap()
                                    .into(size, size)
                                    .get()));
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            // The error's message is the path, so a failed decode reports which
                            // file could not be loaded, with the Glide exception as its cause.
                            return Observable.error(new Throwable(path, e));
                        }
                    }
                });
    }

    @Override
    public Observable<Pair<Integer, Bitmap>> renderWidget(WeatherStatus _status, int _width, int _height, int _targetId, City _city, WidgetTypes types, int themeId) {
        // hasAstronomy's result is folded into a new WeatherStatus that keeps _status's condition.
        // formatStatus then resolves a background in the widget directory for themeId and types.
        // Width and height are passed separately, so the bitmap need not be square.
        return dayNightSource.hasAstronomy(_city)
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean hasAstronomy) {
                        return iconPathSource.formatStatus(
                                WeatherStatus.create(_status.weatherStatus(), hasAstronomy),
                                types,
                                themeId);
                    }
                })
                .flatMap(new Func1<String, Observable<Pair<Integer, Bitmap>>>() {
                    @Override
                    public Observable<Pair<Integer, Bitmap>> call(String path) {
                        try {
                            return Observable.just(new Pair<>(_targetId,
                                    Glide.with(context)
                                            .load(path)
                                            .asBitmap()
                                            .into(_width, _height)
                                            .get()));
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            // Unlike the icon loads, a decode failure here completes without
                            // emitting, so the subscriber gets neither a bitmap nor an error.
                            return Observable.empty();
                        }
                    }
                });
    }

    @Override
    public Observable<Pair<Integer, Bitmap>> renderIcon(WeatherStatus _status, int size, int _targetId, City _city) {
        // Passes -1 as the time, the same value renderIconWithId hands to isAstronomyExpired.
        return loadIcon(_status, size, _targetId, _city, -1);
    }

    @Override
    public Observable<Pair<Integer, Bitmap>> renderIconWithId(WeatherStatus weatherStatus, int size, int targetId, City city, int themeId) {
        // Follows the same steps as loadIcon, but formatConditionWithLimit takes the icon
        // directory from themeId instead of from the current theme.
        return dayNightSource
                .isAstronomyExpired(city, -1)
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean expire) {
                        return iconPathSource.formatConditionWithLimit(weatherStatus.weatherStatus(), expire, themeId);
                    }
                })
                .flatMap(new Func1<String, Observable<Pair<Integer, Bitmap>>>() {
                    @Override
                    public Observable<Pair<Integer, Bitmap>> call(String path) {
                        try {
                            return Observable.just(new Pair<>(targetId, Glide
                                    .with(context)
                                    .load(path)
                                    .asBitmap()
                                    .into(size, size)
                                    .get()));
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            return Observable.error(new Throwable(path, e));
                        }
                    }
                });
    }

    @Override
    public Observable<Pair<Integer, Bitmap>> renderIconWithTime(WeatherStatus _status, int size, int _targetId, City _city, long _time) {
        // Same as renderIcon except that the caller's time reaches isAstronomyExpired.
        return loadIcon(_status, size, _targetId, _city, _time);
    }
}
