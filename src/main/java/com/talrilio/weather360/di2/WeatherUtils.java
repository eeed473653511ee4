/*
 * Turns weather entities into display values. It picks the hourly entry nearest the
 * offset-adjusted current time, chooses the feels-like or actual temperature, and formats numbers.
 * It also maps condition and moon-phase enums to string resources. Condition text from the data is
 * used only when the app locale is English and the text is non-empty; otherwise the enum's
 * localized resource is used.
 */
package com.talrilio.weather360.di2;

import android.content.Context;
import android.text.TextUtils;

import com.talrilio.weather360.domain.entity.MoonPhaseEnum;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weatherwiz.R;

import java.util.List;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class WeatherUtils {

  /**
   * Expects hourlies sorted by ascending time, because the scan stops at the first entry whose
   * distance is not smaller than the best so far. For entries at 10:00, 11:00 and 12:00 with now
   * at 11:20, the distances are 80, 20 and 40 minutes, so the scan breaks at 12:00 and returns
   * 11:00. A tie keeps the earlier entry, and an empty list returns null.
   */
  public static WeatherConditionHourly findNearestHourly(List<WeatherConditionHourly> hourlies, int offsetMinute) {
    WeatherConditionHourly nearest = null;
    long localTime = TimeUtils.timeInMinutesOffset(offsetMinute);
    Timber.d("current local time is :" + localTime);
    long minDiff = Long.MAX_VALUE;
    for (WeatherConditionHourly itHourly : hourlies) {

      Timber.d("hourly time is:" + itHourly.timeMillis());
      Timber.d("hourly tempreture is:" + itHourly.temperature());
      long diff = Math.abs(itHourly.timeMillis() - localTime);
      if (diff < minDiff) {
        minDiff = diff;
        nearest = itHourly;
      } else {
        break;
      }
    }
    return nearest;
  }

  /**
   * The hour's feels-like temperature when feelsLike is set and it is not missing
   * (Integer.MAX_VALUE); otherwise the actual temperature.
   */
  public static int pickTemperature(WeatherConditionHourly hourly, boolean feelsLike) {
    return feelsLike && hourly.feelsLikeTemp() != Integer.MAX_VALUE ? hourly.feelsLikeTemp() : hourly.temperature();
  }

  public static String formatTemperature(float celsius, Context context) {
    // Prints the float with two decimals followed by the R.string.mm resource, so 3.456 gives
    // "3.46" plus that text. The decimal separator follows the default locale.
    return String.format("%.2f" + context.getResources().getString(R.string.mm), celsius);
  }


  public static String formatHumidity(int humidity) {
    // "%%" escapes to a literal percent sign, so 45 becomes "45%".
    return String.format("%d%%", humidity);
  }

  public static String resolveConditionText(Context context, WeatherCondition condition, String conditionText) {
    if (conditionText == null || TextUtils.isEmpty(conditionText) || !LocaleManager.isEnglish()) {
      return getConditionText(condition, context);
    } else {
      return conditionText;
    }
  }

  public static String getMoonPhaseText(MoonPhaseEnum phase, Context context) {
    // A null context short-circuits to the literal "N/A" before any resource lookup.
    if (context == null) return "N/A";
    String conditionText;
    int resId = 0;
    switch (phase) {
      case New:
        resId = R.string.new_moon;
        break;
      case FirstQuarter:
        resId = R.string.first_quarter;
        break;
      case Full:
        resId = R.string.full_moon;
        break;
      case ThirdQuarter:
        resId = R.string.third_quarter;
        break;
      case WaxingCrescent:
        resId = R.string.waxing_crescent;
        break;
      case WaxingGibbous:
        resId = R.string.waxing_gibbous;
        break;
      case WaningGibbous:
        resId = R.string.waning_gibbous;
        break;
      case WaningCrescent:
        resId = R.string.waning_crescent;
        break;
    }
    // resId stays 0 only when no case matched, which selects the R.string.na text.
    if (resId <= 0) {
      conditionText = context.getResources().getString(R.string.na);
    } else {
      conditionText = context.getResources().getString(resId);
    }
    return conditionText;
  }

  public static String getConditionText(WeatherCondition condition, Context context) {
    if (context == null) return "N/A";
    String conditionText;
    switch (condition) {
      case CLEAR:
        conditionText = context.getResources().getString(R.string.clear);
        break;
      case PARTLY_CLOUDY:
        conditionText = context.getResources().getString(R.string.partly_cloudy);
        break;
      case CLOUDY:
        conditionText = context.getResources().getString(R.string.cloudy);
        break;
      case RAINY:
        conditionText = context.getResources().getString(R.string.rainy);
        break;
      case RAINY_WITH_THUNDER:
        conditionText = context.getResources().getString(R.string.rainy_with_thunder);
        break;
      case SNOWY:
        conditionText = context.getResources().getString(R.string.snowy);
        break;
      case SNOWY_WITH_THUNDER:
        conditionText = context.getResources().getString(R.string.snowy_with_thunder);
        break;
      case FOGGY:
        conditionText = context.getResources().getString(R.string.foggy);
        break;
      case WINDY:
        conditionText = context.getResources().getString(R.string.windy);
        break;
      case THUNDERSTORM:
        conditionText = context.getResources().getString(R.string.thunder_storm);
        break;
      // Conditions not listed above map to an empty string, not to the R.string.na text used for
      // moon phases.
      default:
        conditionText = "";
        break;
    }
    return conditionText;
  }
}
