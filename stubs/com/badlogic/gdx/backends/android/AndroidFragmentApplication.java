// Stand-in for libGDX's Android backend AndroidFragmentApplication: a support Fragment that shows an empty view and never loads natives or GL, so the listener is never run.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public class AndroidFragmentApplication extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The view the backend would render into; here it stays empty. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        return new View(getActivity());
    }

    /** Runs the runnable on the main (UI) thread. */
    public void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
