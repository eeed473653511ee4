/*
 * Immutable holder for a list of image strings that rejects a null list. equals and hashCode
 * delegate to the list, so two holders match when their lists hold equal strings in the same
 * order. The list is stored as passed in, so later changes to it show through getImages.
 */
package com.talrilio.weather360.ui.store.model;

import java.util.List;

final class AutoValue_ThemeImagesViewModel extends ThemeImagesViewModel {

  private final List<String> images;

  AutoValue_ThemeImagesViewModel(
      List<String> images) {
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
  }

  @Override
  public List<String> getImages() {
    return images;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThemeImagesViewModel) {
      ThemeImagesViewModel that = (ThemeImagesViewModel) o;
      return (this.images.equals(that.getImages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= images.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ThemeImagesViewModel{"
        + "images=" + images
        + "}";
  }

}
