package com.raizlabs.android.dbflow.structure.a.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Description: Runs its work against a database and reports the outcome to its success and error callbacks.
 */
public final class f_2 {

    /**
     * Callback when this transaction completes successfully.
     */
    public interface c_2 {

        /**
         * Called when this transaction is finished and is successful.
         *
         * @param transaction The transaction that succeeded.
         */
        void a(f_2 transaction);
    }

    /**
     * Called when this transaction fails to succeed
     */
    public interface b_2 {

        /**
         * Called when this transaction meets an exception during its execution.
         *
         * @param transaction The transaction that did not succeed.
         * @param error       The error that occurred during execution.
         */
        void a(f_2 transaction, Throwable error);
    }

    /**
     * The database
     */
    final com.raizlabs.android.dbflow.config.b_2 d;

    /**
     * The callback once we successfully finish this.
     */
    final c_2 b;

    /**
     * The callback once an error occurs.
     */
    final b_2 a;

    /**
     * The work to process
     */
    final com.raizlabs.android.dbflow.structure.a.a.c_2 c;

    /**
     * The name of this transaction
     */
    final String e;

    /**
     * If false, the work executes outside a database transaction.
     */
    final boolean f;

    /**
     * If true, the success and error callbacks are called synchronously upon
     * execution of the work.
     */
    final boolean g;

    /**
     * Created on first use and bound to the main looper; shared by every transaction.
     */
    private static Handler h;

    static Handler a() {
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
        }
        return h;
    }

    /**
     * Creates an instance of this class.
     */
    f_2(a_2 builder) {
        d = builder.b;
        a = builder.c;
        b = builder.d;
        c = builder.a;
        e = builder.e;
        f = builder.f;
        g = builder.g;
    }

    /**
     * Enqueues this transaction on its database.
     */
    public void b() {
        d.a().a(this);
    }

    /**
     * Executes the work and reports the result to the callbacks.
     */
    public void c() {
        try {
            // f defaults to true in the builder, so work normally goes through d.b.
            if (f) {
                d.b(c);
            } else {
                c.a(d.f());
            }

            // Reached only when the work returned without throwing; a null success callback is
            // skipped.
            if (b != null) {
                if (g) {
                    b.a(this);
                } else {
                    // Posting means the callback runs later on the main thread, after c() has
                    // returned.
                    a().post(new Runnable() {
                        @Override
                        public void run() {
                            b.a(f_2.this);
                        }
                    });
                }
            }
        } catch (final Throwable throwable) {
            // Every Throwable is logged, including one thrown by a success callback run
            // synchronously, which is then passed to the error callback.
            com.raizlabs.android.dbflow.config.FlowLog.logError(throwable);
            if (a != null) {
                if (g) {
                    a.a(f_2.this, throwable);
                } else {
                    a().post(new Runnable() {
                        @Override
                        public void run() {
                            a.a(f_2.this, throwable);
                        }
                    });
                }
            } else {
                // With no error callback the failure propagates out of c(); on a b_2 worker it
                // leaves run() and that thread stops.
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
        }
    }

    /**
     * Builds the {@link f_2}.
     */
    public static final class a_2 {

        final com.raizlabs.android.dbflow.config.b_2 b;

        final com.raizlabs.android.dbflow.structure.a.a.c_2 a;

        String e;

        boolean f = true;

        private boolean g;

        c_2 d;

        b_2 c;

        public a_2(com.raizlabs.android.dbflow.structure.a.a.c_2 work, com.raizlabs.android.dbflow.config.b_2 database) {
            this.a = work;
            this.b = database;
        }

        /**
         * The error callback upon failure to execute.
         */
        public a_2 a(b_2 errorCallback) {
            this.c = errorCallback;
            return this;
        }

        /**
         * The success callback after the work has run.
         */
        public a_2 a(c_2 successCallback) {
            this.d = successCallback;
            return this;
        }

        /**
         * Each call makes a new transaction from the builder's current values.
         */
        public f_2 a() {
            return new f_2(this);
        }
    }
}
