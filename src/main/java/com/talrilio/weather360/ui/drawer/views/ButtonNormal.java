/*
 * A button that gets its FontProvider injected in every constructor and then applies the
 * provider's regular typeface. Injection goes through the application component, extended with a
 * FontHelper, and must run before setTypeface, because typefaceManager stays null until inject
 * fills it.
 */
package com.talrilio.weather360.ui.drawer.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.ui.drawer.typeface.FontHelper;

public class ButtonNormal extends AppCompatButton {

    FontProvider typefaceManager;

    public ButtonNormal(Context context) {
        super(context);
        init(context);
    }

    public ButtonNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonNormal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        WeatherApplication.getComponent(context).plus(new FontHelper()).inject(this);
        setTypeface(typefaceManager.getTypeface(context));
    }
}
