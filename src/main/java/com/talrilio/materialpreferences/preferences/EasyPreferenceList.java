package com.talrilio.materialpreferences.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A titled choice bound to a string in the default shared preferences. The layout names it with
 * the framework attributes android:key, android:title, android:defaultValue, android:entries and
 * android:entryValues (string arrays); the summary line shows the chosen entry, and a tap picks
 * another from a dialog and writes its value under the key.
 */
public class EasyPreferenceList extends LinearLayout {

    public EasyPreferenceList(Context context) {
        this(context, null);
    }

    public EasyPreferenceList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // obtainStyledAttributes wants the ids in ascending order:
        // entries < title < key < defaultValue < entryValues
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries,
                android.R.attr.title, android.R.attr.key, android.R.attr.defaultValue, android.R.attr.entryValues});
        final CharSequence[] entries = array.getTextArray(0);
        final String key = array.getString(2);
        final String defaultValue = array.getString(3);
        final String[] values = getResources().getStringArray(array.getResourceId(4, 0));
        final TextView title = new TextView(context);
        title.setText(array.getText(1));
        array.recycle();
        addView(title);
        final TextView summary = new TextView(context);
        addView(summary);

        if (key != null) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            final int chosen = Arrays.asList(values).indexOf(preferences.getString(key, defaultValue));
            summary.setText(chosen < 0 ? null : entries[chosen]);
            setOnClickListener(v -> new AlertDialog.Builder(context).setTitle(title.getText())
                    .setSingleChoiceItems(entries,
                            Arrays.asList(values).indexOf(preferences.getString(key, defaultValue)),
                            (dialog, which) -> {
                                preferences.edit().putString(key, values[which]).apply();
                                summary.setText(entries[which]);
                                dialog.dismiss();
                            })
                    .show());
        }
    }
}
