/*
 * Holds one search hit: a name, a region and a key that is passed on when the place is picked. The
 * no-argument constructor instead builds a placeholder row, with all three values left null.
 */
package com.talrilio.weather360.ui.search.model;

public class SearchResult {
    private CharSequence name;
    private CharSequence region;
    private String key;
    private boolean placeholder = false;

    public SearchResult() {
        placeholder = true;
    }

    public SearchResult(CharSequence name, CharSequence region, String key) {
        this.name = name;
        this.region = region;
        this.key = key;
        placeholder = false;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getRegion() {
        return region;
    }

    public String getKey() {
        return key;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }
}
