// Stand-in for the MVP module's base presenter (c_2): holds the view weakly; attachView b(V), detachView b(), isViewAttached c().
package c;

import java.lang.ref.WeakReference;

public class c_2<V> {

    private WeakReference<V> viewRef;

    public void b(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void b() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean c() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(V view) {
        b(view);
    }

    public void detachView() {
        b();
    }

    public boolean isViewAttached() {
        return c();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /** Called when the presenter's loader is reset; the view goes with it. */
    public void onDestroy() {
        b();
    }
}
