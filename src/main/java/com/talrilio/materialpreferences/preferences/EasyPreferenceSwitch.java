package com.talrilio.materialpreferences.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A titled switch bound to a boolean in the default shared preferences. The layout names it with
 * the framework attributes android:key, android:title and android:defaultValue; each toggle
 * writes the key.
 */
public class EasyPreferenceSwitch extends LinearLayout {

    private final TextView title;
    private final Switch toggle;

    public EasyPreferenceSwitch(Context context) {
        this(context, null);
    }

    public EasyPreferenceSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // obtainStyledAttributes wants the ids in ascending order: title < key < defaultValue
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.title, android.R.attr.key, android.R.attr.defaultValue});
        CharSequence keyText = array.getText(1);
        final String key = keyText == null ? null : keyText.toString();
        boolean defaultValue = array.getBoolean(2, false);
        title = new TextView(context);
        title.setText(array.getText(0));
        array.recycle();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        toggle = new Switch(context);
        toggle.setShowText(true);
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (key != null) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            toggle.setChecked(preferences.getBoolean(key, defaultValue));
            toggle.setOnCheckedChangeListener(
                    (button, checked) -> preferences.edit().putBoolean(key, checked).apply());
        }
        setOnClickListener(v -> toggle.toggle());
    }

    public void setOnText(String text) {
        toggle.setTextOn(text);
    }

    public void setOffText(String text) {
        toggle.setTextOff(text);
    }
}
