// Stand-in for Icepick 3's icepick.Injector: Object (b_3, the generated classes' base) and Helper (a_2: getBoolean/getInt/getString a/b/c, put* a).
package d;

import android.os.Bundle;

import java.util.Map;

public class b_2 {

    public static class b_3<T> extends b_2 {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Keys are the generated class's prefix plus the field name. */
    public static final class a_2 {

        private final String baseKey;

        public a_2(String baseKey, Map<String, Object> bundlers) {
            this.baseKey = baseKey;
        }

        public boolean a(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public int b(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public String c(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void a(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public void a(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public void a(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }
    }
}
