/*
 * Immutable value linking an image link to a details_id alongside its own id. Only the link string
 * is null-checked, and equals and hashCode both cover all three fields.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_StoreThemeImage extends StoreThemeImage {

  private final long id;
  private final long details_id;
  private final String link;

  AutoValue_StoreThemeImage(
      long id,
      long details_id,
      String link) {
    this.id = id;
    this.details_id = details_id;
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
  public long details_id() {
    return details_id;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "StoreThemeImage{"
        + "id=" + id
        + ", details_id=" + details_id
        + ", link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreThemeImage) {
      StoreThemeImage that = (StoreThemeImage) o;
      // Accepts any StoreThemeImage, so equality depends on the values and not on the concrete
      // class.
      return (this.id == that.id())
           && (this.details_id == that.details_id())
           && (this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs for each of id, details_id and link, with each long
    // folded by XORing its upper 32 bits into the lower 32.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((details_id >>> 32) ^ details_id);
    h *= 1000003;
    h ^= link.hashCode();
    return h;
  }

}
