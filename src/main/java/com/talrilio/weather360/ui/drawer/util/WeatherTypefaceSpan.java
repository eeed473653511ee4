/*
 * A text span that measures and draws the text it covers with one Typeface object supplied at
 * construction, rather than a typeface looked up by family name.
 */
package com.talrilio.weather360.ui.drawer.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A style span that changes the typeface of the text it covers
 */
public class WeatherTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * family is only handed to TypefaceSpan; neither override below calls super, so both use
     * typeface alone.
     */
    public WeatherTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /**
     * Measuring and drawing apply the same typeface, so text is laid out at the same widths it is
     * later drawn with.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

}
