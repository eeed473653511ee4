// Stand-in for DBFlow 3.1.1 (no registry serves it): Method, an SQL function over properties.
package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.e.a.a.f_2;

/**
 * Only COUNT and MAX exist here; the library's Method also offers sum, avg and min.
 */
public class k extends f_2<Object> {

    private final String function;
    private final c_2[] arguments;

    private k(String function, c_2... arguments) {
        super(null, function);
        this.function = function;
        this.arguments = arguments;
    }

    /** count(properties) */
    public static k a(c_2... properties) {
        return new k("COUNT", properties);
    }

    /** max(property) */
    public static k b(c_2 property) {
        return new k("MAX", property);
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder(function).append('(');
        if (arguments.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < arguments.length; i++) {
            query.append(i > 0 ? "," : "").append(arguments[i].getQuery());
        }
        return query.append(')').toString();
    }
}
