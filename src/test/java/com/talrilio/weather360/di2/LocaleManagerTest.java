/*
 * Walks the language change through end to end under Robolectric. The main screen opens settings
 * from the drawer, and the language dialog picks Persian. The app's configuration and
 * LocaleManager must then report Persian and right to left. Returning from settings must finish
 * the main screen and start a fresh MainActivity. That new screen must have the fa locale, an RTL
 * layout, a Persian drawer title, and a WeatherTypefaceSpan that sets the IRANSans font.
 */
package com.talrilio.weather360.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;

import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.ui.drawer.util.WeatherTypefaceSpan;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.settings.SettingsActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    @Test
    public void persianAppliesTheLocaleRightToLeftAndItsFontAndRestartsTheMainScreen() throws Exception {
        TestApp.skipIntro();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle(300);
        TestApp.openFromDrawer(main, R.id.action_nav_settings);
        // The drawer item starts settings for a result; this recorded intent is used both to build
        // the settings screen and to deliver the result back.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();

        // Persian is picked in the settings screen's language dialog.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings.intent).setup().get();
        screen.findViewById(R.id.preferences_language).performClick();
        // Item 1 in the language dialog is the one the assertions below expect to be Persian.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestApp.settle(500);
        assertEquals("fa", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        assertTrue(LocaleManager.isPersian());
        assertTrue(LocaleManager.isRtl());

        // Back from settings, the main screen relaunches itself in the new locale.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Even a cancelled result makes the main screen finish and start a new MainActivity.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("fa", restarted.getResources().getConfiguration().locale.getLanguage());
        // The decor view's layout direction shows that the RTL setting reached the window.
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());

        CharSequence title = ((NavigationView) restarted.findViewById(R.id.main_navigation)).getMenu()
                .findItem(R.id.action_nav_settings).getTitle();
        assertEquals("تنظیمات", title.toString());
        // The menu title is a Spanned carrying a WeatherTypefaceSpan; applying the span to a fresh
        // TextPaint exposes the typeface it sets, whose description names the font asset path.
        WeatherTypefaceSpan span = ((Spanned) title).getSpans(0, title.length(), WeatherTypefaceSpan.class)[0];
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        assertEquals("fonts/IRANSansMobile.ttf", shadowOf(paint.getTypeface()).getFontDescription().getFamilyName());
    }
}
