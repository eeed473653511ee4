// Stand-in for Play services' DataBufferUtils (freezeAndClose a(buffer)): copies a buffer's items into a list.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {

    private DataBufferUtils() {
    }

    public static <T> ArrayList<T> a(AbstractDataBuffer<T> buffer) {
        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; i < buffer.b(); i++) {
            items.add(buffer.b(i));
        }
        return items;
    }
}
