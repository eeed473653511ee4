// Stand-in for DBFlow 3.1.1 (no registry serves it): ConditionGroup, conditions joined with AND.
package com.raizlabs.android.dbflow.e.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements n {

    private final List<n> conditions = new ArrayList<>();

    /** clause() */
    public static e_2 h() {
        return new e_2();
    }

    /** and(condition) */
    public e_2 a(n condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append('(');
        From.append(query, args, conditions, " AND ");
        query.append(')');
    }
}
