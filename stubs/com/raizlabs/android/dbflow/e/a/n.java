// Stand-in for DBFlow 3.1.1 (no registry serves it): SQLCondition, one part of a WHERE, ON or SET.
package com.raizlabs.android.dbflow.e.a;

import java.util.List;

public interface n {

    /** Appends the condition with ? for each value, and the values to args in the same order. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
