/*
 * Lightens a color by raising its HSV value by 15 percent of itself; for example, a value of 0.6
 * becomes 0.69.
 */
package com.talrilio.weather360.di2;

public class ColorUtils {
  public static int lighten(int color) {
    float[] hsv = new float[3];
    android.graphics.Color.colorToHSV(color, hsv);
    hsv[2] += 15.0f * hsv[2] / 100.0f;
    return android.graphics.Color.HSVToColor(hsv);
  }
}
