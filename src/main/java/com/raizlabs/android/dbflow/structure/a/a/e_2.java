package com.raizlabs.android.dbflow.structure.a.a;

import com.raizlabs.android.dbflow.structure.a.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: Hands each model of a list to the builder's callback, reporting progress to an optional listener.
 */
public class e_2<TModel extends com.raizlabs.android.dbflow.structure.f_2>
        implements com.raizlabs.android.dbflow.structure.a.a.c_2 {

    /**
     * Receives every model, in list order.
     */
    public interface c_2<TModel extends com.raizlabs.android.dbflow.structure.f_2> {

        void a(TModel model);
    }

    /**
     * current is the zero-based index and total the list size; three models report (0,3), (1,3),
     * (2,3).
     */
    public interface b_2<TModel extends com.raizlabs.android.dbflow.structure.f_2> {

        void a(long current, long total, TModel model);
    }

    final b_2<TModel> a;

    final List<TModel> b;

    final c_2<TModel> c;

    final boolean d;

    /**
     * Constructs an instance of the model list processing.
     *
     * @param builder The builder to construct from.
     */
    e_2(a_2<TModel> builder) {
        // The builder's list is stored by reference, not copied.
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
    }

    @Override
    public void a(g_2 database) {
        if (b != null) {
            final int count = b.size();
            for (int i = 0; i < count; i++) {
                final TModel model = b.get(i);
                // The callback runs before progress is reported for the same model.
                c.a(model);

                if (a != null) {
                    // With d set, progress is reported on this thread; otherwise it is posted to
                    // the main looper and may arrive after this method returns.
                    if (d) {
                        a.a(i, count, model);
                    } else {
                        // Copy of i for the anonymous Runnable, which can capture only effectively
                        // final locals.
                        final int index = i;
                        f_2.a().post(new Runnable() {
                            @Override
                            public void run() {
                                a.a(index, count, model);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Description: Builder class for {@link e_2}
     */
    public static final class a_2<TModel extends com.raizlabs.android.dbflow.structure.f_2> {

        private final c_2<TModel> c;

        List<TModel> b = new ArrayList<>();

        b_2<TModel> a;

        private boolean d;

        /**
         * Constructs this builder.
         */
        public a_2(c_2<TModel> callback) {
            this.c = callback;
        }

        /**
         * Adds several models to the models to be processed.
         */
        public a_2<TModel> a(Collection<? extends TModel> newModels) {
            // A null collection is ignored.
            if (newModels != null) {
                b.addAll(newModels);
            }
            return this;
        }

        /**
         * Builds the instance of {@link e_2}
         */
        public e_2<TModel> a() {
            return new e_2<>(this);
        }
    }
}
