// Stand-in for DBFlow 3.1.1 (no registry serves it): DatabaseWrapper under its real name (also called structure.a.g_2).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {

    /** beginTransaction() */
    void a();

    /** setTransactionSuccessful() */
    void b();

    /** endTransaction() */
    void c();
}
