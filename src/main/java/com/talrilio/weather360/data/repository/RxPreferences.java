package com.talrilio.weather360.data.repository;

import com.c.a.a.f_2;
import com.talrilio.weather360.domain.entity.WidgetInfo;

import rx.d_2;

/**
 * Reactive counterpart of PreferenceStore. The same keys are read through a wrapper.
 */
public interface RxPreferences {

    f_2<Boolean> getClockFormat();

    d_2<WidgetInfo> getWidgetInfo(int id);

    /**
     * Writes under any caller-given key, and the key is not checked.
     */
    void putBoolean2(String key, boolean value);

    f_2<Boolean> getFeelTemp();

    f_2<Boolean> getMeasurementUnit();

    f_2<String> getChooseLanguage();

    f_2<Boolean> getWeatherInNotification();

    f_2<String> getNotificationCity();

    f_2<NotificationStyle> getNotificationTop();

    f_2<NotificationStyle> getNotificationButton();

    f_2<Boolean> getNotificationDualTemp();
}
