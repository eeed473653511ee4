/*
 * Runs queued f_2 transactions one after another on a single background thread. Callers enqueue
 * work with a(f_2), which skips a transaction already in the queue, and call a() to start the
 * thread. run() then takes each transaction in arrival order and calls its c().
 */
package com.raizlabs.android.dbflow.structure.a.a;

import android.os.Looper;
import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;

public class b_2 extends Thread implements d_2 {

    private boolean b = false;

    private final LinkedBlockingQueue<f_2> a;

    public b_2(String name) {
        super(name);
        a = new LinkedBlockingQueue<>();
    }

    /**
     * Starts the thread if its not alive
     */
    @Override
    public void a() {
        synchronized (this) {
            if (!isAlive()) {
                try {
                    // start() throws on a thread that has already finished, because isAlive() is
                    // false again by then, so that case is logged instead.
                    start();
                } catch (IllegalThreadStateException e) {
                    com.raizlabs.android.dbflow.config.FlowLog.log(com.raizlabs.android.dbflow.config.FlowLog.Level.E, e);
                }
            }
        }
    }

    @Override
    public void a(f_2 transaction) {
        // Holding the queue's lock makes the contains check and the add one step, so two callers
        // can't both insert the same transaction.
        synchronized (a) {
            if (!a.contains(transaction)) {
                a.add(transaction);

            }
        }
    }

    @Override
    public void run() {

        Looper.prepare();

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            f_2 transaction;

            try {
                transaction = a.take();
            } catch (InterruptedException e) {
                // When interrupted with b set, the pending transactions are dropped and the thread
                // ends; otherwise it goes back to waiting on the queue.
                synchronized (this) {
                    if (b) {
                        synchronized (a) {
                            a.clear();
                        }
                        return;
                    }
                    continue;
                }
            }
            if (!b) {
                transaction.c();
            }
        }
    }
}
