// Stand-in for Play services' data buffers: a result list with its Status (getStatus a(), getCount b(), get b(int)).
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataBuffer<T> {

    private final List<T> items;
    private final Status status;

    protected AbstractDataBuffer(List<T> items, Status status) {
        this.items = new ArrayList<>(items);
        this.status = status;
    }

    public Status a() {
        return status;
    }

    public int b() {
        return items.size();
    }

    public T b(int index) {
        return items.get(index);
    }
}
