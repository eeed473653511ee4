package com.talrilio.weather360.data.datamining.model;

import android.util.Pair;

/**
 * Pairs one user-data entity with one device entity and carries a sent flag that starts false.
 */
public class EntityPair extends Pair<UserDataEntity, UserDeviceEntity> {


    private boolean isSent = false;

    public EntityPair(UserDataEntity first, UserDeviceEntity second) {
        super(first, second);
    }

    public boolean isSent() {
        return isSent;
    }

    /**
     * The flag is one-way: nothing in this class sets it back to false.
     */
    public void sent() {
        isSent = true;
    }
}
