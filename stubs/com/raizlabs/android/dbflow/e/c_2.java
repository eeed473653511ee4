// Stand-in for DBFlow 3.1.1 (no registry serves it): SQLiteType, the column types a migration adds.
package com.raizlabs.android.dbflow.e;

public enum c_2 {
    TEXT
}
