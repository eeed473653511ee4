// Stand-in for DBFlow 3.1.1 (no registry serves it): FloatProperty.
package com.raizlabs.android.dbflow.e.a.a;

import com.raizlabs.android.dbflow.e.a.Condition;

public class b_2 extends f_2<Float> {

    public b_2(Class<?> table, String name) {
        super(table, name);
    }

    /** between(low), closed by and(high) */
    public Condition.Between a(float low) {
        return new Condition.Between(this, low);
    }
}
