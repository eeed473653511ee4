/*
 * A text view that, in each of its three constructors, has its FontProvider injected via the
 * application component extended with a FontHelper, then applies the provider's regular typeface.
 * Injection must precede setTypeface, because typefaceManager is null until inject assigns it.
 */
package com.talrilio.weather360.ui.drawer.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.ui.drawer.typeface.FontHelper;

public class TextViewNormal extends AppCompatTextView {

    FontProvider typefaceManager;

    public TextViewNormal(Context context) {
        super(context);
        init(context);
    }

    public TextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewNormal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        WeatherApplication.getComponent(context).plus(new FontHelper()).inject(this);
        setTypeface(typefaceManager.getTypeface(context));
    }
}
