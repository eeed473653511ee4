// Stand-in for JodaTimeAndroid (init a(Context)): a no-op; joda-time reads its zones from its own jar.
package f.a.a.a;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
    }
}
