/*
 * Walks the app's start-up flow in Robolectric and prints the visible text of each screen. start
 * resolves the launcher from the package's launch intent, builds it, then follows whatever
 * activity it starts next. When that activity is the intro, it jumps to the last slide, taps the
 * first theme and the enter button, and waits for the intro to finish. A finished intro's result
 * is fed back to the launcher, which is printed again. show always settles the main looper first,
 * so background results reach the views before print walks them.
 */
package com.talrilio.weather360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weatherwiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the local server replacements,
 * the Application that the manifest names, then the launcher activity as a user opens it, follows
 * the activity it opens on first run (picks the first theme and enters, as a user does), and prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.startServers();
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views exist before
        // they are printed.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        show(main, 1000);
        // If the launcher started nothing, only the launcher's own screen is printed.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return;
        }
        Class<? extends Activity> opened =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity intro = Robolectric.buildActivity(opened, next).setup().get();
        show(intro, 1000);
        if (intro instanceof IntroActivity) {
            ((IntroActivity) intro).goToLastSlide();
            show(intro, 3000);
            RecyclerView themes = intro.findViewById(R.id.theme_recycler_view);
            if (themes != null && themes.getChildCount() > 0) {
                themes.getChildAt(0).performClick();
                TestApp.settle(500);
            }
            View enter = intro.findViewById(R.id.enter_button);
            if (enter != null) {
                enter.performClick();
            }
            // Waits up to 8 s, polling every 50 ms, and stops as soon as the intro is finishing.
            settleUntilFinishing(8000, intro);
        }
        if (intro.isFinishing()) {
            // Delivers the intro's result code and data to the launcher as if it had returned from
            // a started-for-result activity.
            shadowOf(main).receiveResult(next, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
            show(main, 5000);
        } else {
            // With 0 ms, settle runs no looper pass, so the intro is printed exactly as it stands.
            show(intro, 0);
        }
    }

    /** Like TestApp.settle, but stops early once the activity is finishing. */
    private static void settleUntilFinishing(long millis, Activity until) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !until.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, long millis) throws Exception {
        TestApp.settle(millis);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped along with their subtrees, as are zero-sized views whose parent
        // is a View. The decor view's parent is not a View, so it is always walked, even before
        // layout.
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() == 0 && view.getHeight() == 0 && view.getParent() instanceof View)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "-";
            try {
                // getResourceEntryName throws for an id that no resource names; that id then
                // prints as "-".
                id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // an id that no resource names
            }
            // Newlines become spaces, so each text stays on a single output line.
            System.out.println(indent + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Adds one space of indent per level of nesting.
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
