// Stand-in for DBFlow 3.1.1 (no registry serves it): Model, the type of every stored row.
package com.raizlabs.android.dbflow.structure;

public interface f_2 {
}
