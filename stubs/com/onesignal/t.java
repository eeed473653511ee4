// Stand-in for OneSignal (startInit a(Context) then init a()): no push server here, so nothing registers.
package com.onesignal;

import android.content.Context;

public final class t {

    private t() {
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {

        public void a() {
        }
    }
}
