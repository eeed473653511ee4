// Stand-in for DBFlow 3.1.1 (no registry serves it): Condition, a column compared with a value or another column.
package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.e.a.a.c_2;

import java.util.List;

public class Condition implements n {

    private final c_2 column;
    private final String operation;
    private final Object value;

    public Condition(c_2 column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column.getQuery()).append(operation);
        if (value instanceof c_2) {
            query.append(((c_2) value).getQuery());
        } else {
            // Values go in as bound ? arguments; the library's conditions write each value into
            // the SQL text instead.
            query.append('?');
            args.add(value);
        }
    }

    public static class Between implements n {

        private final c_2 column;
        private final Object low;
        private Object high;

        public Between(c_2 column, Object low) {
            this.column = column;
            this.low = low;
        }

        /** and(high) */
        public Between a(Object high) {
            this.high = high;
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<Object> args) {
            query.append(column.getQuery()).append(" BETWEEN ? AND ?");
            args.add(low);
            args.add(high);
        }
    }
}
