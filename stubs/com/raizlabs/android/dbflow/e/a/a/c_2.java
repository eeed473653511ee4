// Stand-in for DBFlow 3.1.1 (no registry serves it): IProperty, a column or expression in a query.
package com.raizlabs.android.dbflow.e.a.a;

public interface c_2 {

    /** The property as SQL text. */
    String getQuery();
}
