/*
 * Immutable IntroTheme holding four fields, compared and hashed by all four values rather than by
 * identity.
 */
package com.talrilio.weather360.ui.intro.third.themes;

final class IntroThemeValue extends IntroTheme {

    private final int id;
    private final String name;
    private final String description;
    private final int iconResId;

    /**
     * Name and description are checked here, so equals, hashCode and toString never meet a null in
     * these fields.
     */
    IntroThemeValue(int id, String name, String description, int iconResId) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.iconResId = iconResId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IntroTheme, not only this class, counts as equal if its four getters return matching
        // values.
        if (o instanceof IntroTheme) {
            IntroTheme that = (IntroTheme) o;
            return this.id == that.getId()
                    && this.name.equals(that.getName())
                    && this.description.equals(that.getDescription())
                    && this.iconResId == that.getIconResId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and the hash is then multiplied by 1000003, with int overflow
        // wrapping silently. For example, with id 1 the step 1000003 ^ 1 gives 1000002, which is
        // multiplied by 1000003 before the name's hash is mixed in.
        int h = 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= iconResId;
        return h;
    }

    @Override
    public String toString() {
        return "IntroTheme{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "iconResId=" + iconResId
                + "}";
    }
}
