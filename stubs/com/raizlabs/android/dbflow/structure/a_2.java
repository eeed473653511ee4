// Stand-in for DBFlow 3.1.1 (no registry serves it): BaseModel, a row that saves itself through its ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class a_2 implements f_2 {

    /** save(): updates the stored row, or inserts a new one. */
    public void a() {
        FlowManager.getModelAdapter(getClass()).save(this);
    }
}
