// Stand-in for Play services' AutocompleteFilter and its Builder a_2 (setTypeFilter a(int), build a()).
package com.google.android.gms.location.places;

public final class AutocompleteFilter {

    public static final int TYPE_FILTER_NONE = 0;

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class a_2 {

        private int typeFilter = TYPE_FILTER_NONE;

        public a_2 a(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter a() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
