// Stand-in for DBFlow 3.1.1 (no registry serves it): BaseContentProvider, only its PropertyConverter type.
package com.raizlabs.android.dbflow.d;

public abstract class a_2 {

    /** PropertyConverter: the generated property holders keep one; nothing reads it. */
    public interface a_3 {
    }
}
