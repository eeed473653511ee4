/*
 * A text view that gets its FontProvider injected in every constructor, through the application
 * component extended with a FontHelper, and then applies the provider's bold typeface. The inject
 * call has to come before setTypeface, because typefaceManager stays null until injection fills
 * it.
 */
package com.talrilio.weather360.ui.drawer.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.ui.drawer.typeface.FontHelper;

public class TextViewBold extends AppCompatTextView {

    FontProvider typefaceManager;

    public TextViewBold(Context context) {
        super(context);
        init(context);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        WeatherApplication.getComponent(context).plus(new FontHelper()).inject(this);
        setTypeface(typefaceManager.getBoldTypeface(context));
    }
}
