package com.talrilio.weather360.data.repository;

import com.talrilio.weather360.domain.entity.WidgetInfo;

/**
 * Synchronous reads and writes of app settings, keyed by fixed preference names.
 */
public interface PreferenceStore {
    WidgetInfo getWidgetInfo(int widgetId);

    Boolean getClockFormat();


    void setAppOpenCount(Integer appOpenCount);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void setShowStoreDialog(boolean showStoreDialog);

    Boolean getFeelTemp();

    Integer getInt(String key, int defaultValue);

    void setShowRatingDialog(boolean showRatingDialog);

    void setDefaultThemeId(int themeId);

    Boolean getMeasurementUnit();


    void setShowLocationHelp(boolean showLocationHelp);

    /**
     * The implementation keeps this as text and converts it on each read.
     */
    Integer getUpdateInterval();

    Boolean getFirstRun();

    NotificationStyle getNotificationTop();

    NotificationStyle getNotificationButton();

    Integer getDefaultThemeId();

    /**
     * True only for an exact, case-sensitive match of the language code "fa".
     */
    boolean isFarsi();

    Integer getAppOpenCount();

    boolean isShowStoreDialog();

    boolean isNotificationDualTemp();

    boolean isShowRatingDialog();

    boolean isShowLocationHelp();
}
