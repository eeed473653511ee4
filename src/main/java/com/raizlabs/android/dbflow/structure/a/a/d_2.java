package com.raizlabs.android.dbflow.structure.a.a;

/**
 * Description: The basic interface to queue {@link f_2}. It is implemented
 * by {@link b_2}
 */
public interface d_2 {

    /**
     * Starts processing queued transactions; b_2 starts its thread here.
     */
    void a();

    /**
     * Queues a transaction to run later.
     */
    void a(f_2 transaction);
}
