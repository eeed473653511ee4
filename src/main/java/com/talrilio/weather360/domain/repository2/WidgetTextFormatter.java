/*
 * Turns weather conditions and statuses into display strings as RxJava 1 Observables.
 * formatConditionWithLimit adds a maxCharacter bound to the same inputs as formatCondition.
 * formatStatus depends on the widget type and an int theme.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.DetailCondition;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

public interface WidgetTextFormatter {

  rx.Observable<String> formatCondition(WeatherCondition weatherCondition, boolean shouldForecast);

  /**
   * Same inputs as formatCondition plus a maxCharacter count.
   */
  rx.Observable<String> formatConditionWithLimit(WeatherCondition weatherCondition, boolean shouldForecast,
                                     int maxCharacter);

  rx.Observable<String> formatStatus(WeatherStatus weatherStatus, WidgetTypes widgetType, int theme);

  rx.Observable<DetailCondition> getDetailCondition();
}
