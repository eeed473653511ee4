/*
 * Holds one provider row, an auto-assigned id and a name, with equality over both fields;
 * SQLiteProviderAdapter reads and writes the package-private fields directly.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.structure.a_2;

public class SQLiteProvider extends a_2 {
    int id;

    String name;

    public SQLiteProvider() {
    }

    // Stored names are normalised: spaces removed, lower case.
    public SQLiteProvider(String name) {
        // For example "My Source" becomes "mysource"; only the space character is removed, and a
        // null name throws NullPointerException.
        this.name = name.replace(" ", "").toLowerCase();
    }

    public int getId() {
        return id;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SQLiteProvider that = (SQLiteProvider) o;

        // Both id and name must match, so a new provider with id 0 does not equal a loaded one
        // with id 5 and the same name.
        if (id != that.id) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with 0 for a null name, so equal providers hash
        // alike.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
