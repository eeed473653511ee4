// Stand-in for the MVP module's PresenterLoader (also called c.a.a_2, presenter.loader, loader.presenter): keeps one presenter across configuration changes.
package mvp.loader;

import android.content.Context;
import android.support.v4.content.Loader;

import javax.inject.Provider;

public class PresenterLoader<P> extends Loader<P> {

    private final Provider<P> provider;
    private P presenter;

    public PresenterLoader(Context context, Provider<P> provider) {
        super(context);
        this.provider = provider;
    }

    /** Delivers the kept presenter, or makes one. */
    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = provider.get();
        deliverResult(presenter);
    }

    /** The presenter ends with its loader. */
    @Override
    protected void onReset() {
        if (presenter instanceof c.c_2) {
            ((c.c_2<?>) presenter).onDestroy();
        }
        presenter = null;
    }
}
