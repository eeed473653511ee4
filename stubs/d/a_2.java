// Stand-in for Icepick 3's icepick.Icepick (saveInstanceState a, restoreInstanceState b): runs the target's generated X$$Icepick class.
package d;

import android.os.Bundle;

public final class a_2 {

    private a_2() {
    }

    public static void a(Object target, Bundle state) {
        b_2.b_3<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.save(target, state);
        }
    }

    public static void b(Object target, Bundle state) {
        b_2.b_3<Object> injector = injector(target.getClass());
        if (injector != null) {
            injector.restore(target, state);
        }
    }

    /** The generated injector of the class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    private static b_2.b_3<Object> injector(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return (b_2.b_3<Object>) Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException ignored) {
                // no saved fields on this class
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector of " + c.getName(), e);
            }
        }
        return null;
    }
}
