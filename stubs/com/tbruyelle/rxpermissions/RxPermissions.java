// Stand-in for RxPermissions 0.7 (RxJava 1): answers with the platform's current permission state and asks nothing.
package com.tbruyelle.rxpermissions;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

import rx.Observable;

public final class RxPermissions {

    private static RxPermissions instance;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context.getApplicationContext());
        }
        return instance;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> PermissionUtils.hasSelfPermissions(context, permissions));
    }
}
