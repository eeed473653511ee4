package com.raizlabs.android.dbflow.structure.a.a;

import com.raizlabs.android.dbflow.structure.a.g_2;

/**
 * Description: Work that is run against the {@link g_2} it is given.
 */
public interface c_2 {

    /**
     * Runs this work against the database it is handed.
     */
    void a(g_2 database);
}
