/*
 * Immutable value holder for a store theme: its id, name, preview image URL and SKU, with
 * value-based equals, hashCode and toString. The constructor rejects any null string, so the
 * getters never return null. Because of that, equals and hashCode can call methods on the fields
 * without null checks.
 */
package com.talrilio.weather360.ui.store.model;

abstract class $AutoValue_StoreThemeViewModel extends StoreThemeViewModel {

  private final long id;
  private final String name;
  private final String previewImageURL;
  private final String sku;

  $AutoValue_StoreThemeViewModel(
      long id,
      String name,
      String previewImageURL,
      String sku) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (previewImageURL == null) {
      throw new NullPointerException("Null previewImageURL");
    }
    this.previewImageURL = previewImageURL;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPreviewImageURL() {
    return previewImageURL;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any StoreThemeViewModel through its getters, not only this class, so an
    // instance of another subclass with the same four values counts as equal.
    if (o instanceof StoreThemeViewModel) {
      StoreThemeViewModel that = (StoreThemeViewModel) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.previewImageURL.equals(that.getPreviewImageURL()))
           && (this.sku.equals(that.getSku()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and then XOR-ing in its hash. The long id
    // is reduced to an int by XOR-ing its high and low 32 bits; for example, id 5 stays 5 because
    // its high half is 0.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= previewImageURL.hashCode();
    h *= 1000003;
    h ^= sku.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "StoreThemeViewModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "previewImageURL=" + previewImageURL + ", "
        + "sku=" + sku
        + "}";
  }

}
