/*
 * Immutable value holding a store theme's id, name, type, production flag, preview and sku. The
 * constructor rejects null for every String field, so the accessors, equals and hashCode can use
 * those fields without null checks. equals and hashCode read the same six fields, so equal objects
 * always get equal hashes.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_StoreTheme extends StoreTheme {

  private final long id;
  private final String name;
  private final String type;
  private final boolean production;
  private final String preview;
  private final String sku;

  /**
   * The primitives id and production are stored without any check. Each String is null-checked in
   * declaration order, so the first null one is named in the NullPointerException message.
   */
  AutoValue_StoreTheme(
      long id,
      String name,
      String type,
      boolean production,
      String preview,
      String sku) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.production = production;
    if (preview == null) {
      throw new NullPointerException("Null preview");
    }
    this.preview = preview;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public boolean production() {
    return production;
  }

  @Override
  public String preview() {
    return preview;
  }

  @Override
  public String sku() {
    return sku;
  }

  @Override
  public String toString() {
    return "StoreTheme{"
        + "id=" + id
        + ", name=" + name
        + ", type=" + type
        + ", production=" + production
        + ", preview=" + preview
        + ", sku=" + sku
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoreTheme qualifies, not only this class, and its values are read through accessors, so
    // another implementation holding the same six values compares equal.
    if (o instanceof StoreTheme) {
      StoreTheme that = (StoreTheme) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.type.equals(that.type()))
           && (this.production == that.production())
           && (this.preview.equals(that.preview()))
           && (this.sku.equals(that.sku()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // letting int overflow wrap. For example, id 5 gives 1000003 ^ 5 = 1000006 after the first
    // field.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h ^= production ? 1231 : 1237;
    h *= 1000003;
    h ^= preview.hashCode();
    h *= 1000003;
    h ^= sku.hashCode();
    return h;
  }

}
