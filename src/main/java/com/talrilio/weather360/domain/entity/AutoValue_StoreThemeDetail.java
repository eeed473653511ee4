/*
 * Immutable value pairing a theme detail's own id with an item_id, plus name, desc and link
 * strings. Construction fails at once on a null string, and equals and hashCode both cover all
 * five fields in the same order.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_StoreThemeDetail extends StoreThemeDetail {

  private final long id;
  private final long item_id;
  private final String name;
  private final String desc;
  private final String link;

  /**
   * The two long ids accept any value, including 0 or negatives; only the three strings are
   * checked for null.
   */
  AutoValue_StoreThemeDetail(
      long id,
      long item_id,
      String name,
      String desc,
      String link) {
    this.id = id;
    this.item_id = item_id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (desc == null) {
      throw new NullPointerException("Null desc");
    }
    this.desc = desc;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long item_id() {
    return item_id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String desc() {
    return desc;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "StoreThemeDetail{"
        + "id=" + id
        + ", item_id=" + item_id
        + ", name=" + name
        + ", desc=" + desc
        + ", link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreThemeDetail) {
      StoreThemeDetail that = (StoreThemeDetail) o;
      // Compares against any StoreThemeDetail through its accessors, comparing longs by == and
      // strings by equals.
      return (this.id == that.id())
           && (this.item_id == that.item_id())
           && (this.name.equals(that.name()))
           && (this.desc.equals(that.desc()))
           && (this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded to 32 bits by XORing its high half into its low half. For example,
    // item_id 1L << 32 folds to 1, the same as item_id 1, so those two values add the same amount
    // to the hash.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((item_id >>> 32) ^ item_id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= desc.hashCode();
    h *= 1000003;
    h ^= link.hashCode();
    return h;
  }

}
