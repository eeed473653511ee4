package com.talrilio.weather360.data.repository;

import com.f2prateek.rx.preferences.Preference;
import com.talrilio.weather360.domain.entity.WidgetInfo;

import rx.Observable;

/**
 * Reactive counterpart of PreferenceStore. The same keys are read through a wrapper.
 */
public interface RxPreferences {

    Preference<Boolean> getClockFormat();

    Observable<WidgetInfo> getWidgetInfo(int id);

    /**
     * Writes under any caller-given key, and the key is not checked.
     */
    void putBoolean(String key, boolean value);

    Preference<Boolean> getFeelTemp();

    Preference<Boolean> getMeasurementUnit();

    Preference<String> getChooseLanguage();

    Preference<Boolean> getWeatherInNotification();

    Preference<String> getNotificationCity();

    Preference<NotificationStyle> getNotificationTop();

    Preference<NotificationStyle> getNotificationButton();

    Preference<Boolean> getNotificationDualTemp();
}
