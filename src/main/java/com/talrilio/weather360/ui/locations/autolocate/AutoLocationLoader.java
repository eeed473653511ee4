package com.talrilio.weather360.ui.locations.autolocate;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.w;

import java.lang.ref.WeakReference;

/**
 * Gets the AutoLocatePresenter through loader id 513 and attaches the dialog to it as its view, or
 * detaches it.
 */
public class AutoLocationLoader {

    private AutoLocatePresenter loader;


    private w getLoaderManager(AutoLocationDialog autoLocationDialog) {
        return autoLocationDialog.v();
    }

    /**
     * start and stop dereference loader, so they throw before the first delivery or after a reset.
     */
    public void stop() {
        loader.detachView();
    }

    public void start(AutoLocationDialog fragment) {
        loader.attachView(fragment);
    }

    public void init(AutoLocationDialog autoLocationDialog, e.a.a_2<AutoLocatePresenter> provider) {
        // Application context, so the loader holds no activity context.
        Context context = autoLocationDialog.l().getApplicationContext();
        w loaderManager = getLoaderManager(autoLocationDialog);
        w.a_2<AutoLocatePresenter> callback =
                new LocationLoaderCallbacks(context, autoLocationDialog, this, provider);
        loaderManager.a(513, null, callback);
    }

    private static class LocationLoaderCallbacks
            implements w.a_2<AutoLocatePresenter> {

        /**
         * Only the first delivered presenter is stored. Later deliveries are ignored, so the
         * helper and the dialog keep the same instance.
         */
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        private WeakReference<AutoLocationDialog> dialogRef = null;
        private WeakReference<AutoLocationLoader> helperRef = null;
        private e.a.a_2<AutoLocatePresenter> locatorProvider = null;

        LocationLoaderCallbacks(Context context,
                                AutoLocationDialog autoLocationDialog,
                                AutoLocationLoader helper,
                                e.a.a_2<AutoLocatePresenter> provider) {
            contextRef = new WeakReference<>(context);
            dialogRef = new WeakReference<>(autoLocationDialog);
            helperRef = new WeakReference<>(helper);
            locatorProvider = provider;
        }

        @Override
        public android.support.v4.b.h_2<AutoLocatePresenter> a(int i, Bundle bundle) {
            Context context = contextRef.get();
            return new mvp.loader.PresenterLoader<>(context, locatorProvider);
        }

        @Override
        public void a(android.support.v4.b.h_2<AutoLocatePresenter> loader) {
            // Reset clears the presenter from both holders. Later start, stop or locator calls
            // then hit null.
            helperRef.get().loader = null;
            dialogRef.get().locator = null;
        }

        @Override
        public void a(android.support.v4.b.h_2<AutoLocatePresenter> loader, AutoLocatePresenter object) {
            if (!loaded) {
                helperRef.get().loader = object;
                dialogRef.get().locator = object;
                loaded = true;
            }
        }
    }

}
