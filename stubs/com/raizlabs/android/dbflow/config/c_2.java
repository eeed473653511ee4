// Stand-in for DBFlow 3.1.1 (no registry serves it): DatabaseHolder, the base of the generated holder.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 {

    final List<b_2> databases = new ArrayList<>();

    protected void putDatabase(b_2 database) {
        databases.add(database);
    }
}
