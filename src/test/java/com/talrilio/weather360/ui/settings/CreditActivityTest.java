/*
 * Opens the credits screen, taps its open-source row and checks the dialog that appears. After the
 * click the main looper is drained so that posted work has run before ShadowDialog is asked for
 * the latest dialog. The dialog's view tree is then searched for the text view whose text holds
 * the heading, and that text must also name the Apache License 2.0.
 */
package com.talrilio.weather360.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {

    @Test
    public void openSourceRowShowsTheLicenceFromAssets() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditActivity.class);
        CreditActivity activity = Robolectric.buildActivity(CreditActivity.class, intent).setup().get();

        activity.findViewById(R.id.open_source_layout).performClick();
        // Runs the main-thread work the click posted; without it the dialog may not be shown yet.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // findText returns null when no text view matches, so a missing heading fails here with a
        // NullPointerException rather than an assertion.
        TextView text = findText(dialog.getWindow().getDecorView());
        assertTrue(text.getText().toString().contains("Open source libraries"));
        assertTrue(text.getText().toString().contains("Apache License 2.0"));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text contains the
     * heading phrase, or null when none does.
     */
    private static TextView findText(android.view.View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains("Open source libraries")) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
