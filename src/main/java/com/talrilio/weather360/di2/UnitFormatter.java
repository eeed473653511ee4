/*
 * Turns temperatures in Celsius and wind speeds in km/h into display strings. The public overloads
 * read one flag, getMeasurementUnit, so a single setting switches both to Fahrenheit and mph.
 * Integer.MIN_VALUE marks a missing reading and becomes the na string resource.
 */
package com.talrilio.weather360.di2;

import android.content.Context;

import com.talrilio.weatherwiz.R;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import java.util.Locale;

public class UnitFormatter {

    PreferenceStoreImpl preferences;
    private String degreeSymbol = "\u00B0";

    public UnitFormatter(PreferenceStoreImpl preferences) {
        this.preferences = preferences;
    }

    public static int celsiusToFahrenheit(int celsius) {
        // Integer math truncates: 21 gives 189 / 5 = 37, plus 32 is 69 (exact 69.8); -7 gives -63
        // / 5 = -12, so 20.
        return celsius * 9 / 5 + 32;
    }

    private static int kmhToMph(int kmh) {
        // The cast truncates, so 10 km/h gives 6 mph.
        return (int) (kmh / 1.609344f);
    }

    private static String formatWindSpeed(boolean isMetric, int speedInMetric,
                                          Context context) {
        if (speedInMetric == Integer.MIN_VALUE) {
            return context.getResources().getString(R.string.na);
        } else if (isMetric) {
            return String.format(Locale.getDefault(), "%d%s", kmhToMph(speedInMetric),
                    context.getResources().getString(R.string.mph));
        } else {
            return String.format(Locale.getDefault(), "%d%s", speedInMetric,
                    context.getResources().getString(R.string.kmph));
        }
    }

    public String formatTemperature(int temperature, Context context) {
        return formatTemperature(preferences.getMeasurementUnit(), temperature, context);
    }

    public String formatTemperature(boolean isFahrenheit, int temperature, Context context) {
        if (temperature == Integer.MIN_VALUE) {
            return context.getResources().getString(R.string.na);
        } else if (isFahrenheit) {
            return String.format(Locale.getDefault(), "%d%s", celsiusToFahrenheit(temperature),
                    degreeSymbol);
        } else {
            return String.format(Locale.getDefault(), "%d%s", temperature, degreeSymbol);
        }
    }

    public String formatWindSpeed(int speedInMetric, Context context) {
        return formatWindSpeed(preferences.getMeasurementUnit(), speedInMetric, context);
    }
}
