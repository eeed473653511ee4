/*
 * Immutable value for a theme with an int id, a name, a preview image file and a list of widgets.
 * Every reference field is null-checked on construction, and equals and hashCode combine all four
 * fields. The widget list is held by reference, so the object is only as fixed as that list.
 */
package com.talrilio.weather360.domain.entity;

import com.talrilio.weather360.domain.entity.widget.ThemeWidget;

import java.io.File;
import java.util.ArrayList;

final class AutoValue_Theme extends Theme {

  private final int id;
  private final String name;
  private final File previewImage;
  /**
   * Declared as ArrayList and kept as the very list passed in. Later changes to it, whether
   * through the caller's reference or through widgets(), change this object's equals and hashCode
   * results.
   */
  private final ArrayList<ThemeWidget> widgets;

  AutoValue_Theme(
      int id,
      String name,
      File previewImage,
      ArrayList<ThemeWidget> widgets) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (previewImage == null) {
      throw new NullPointerException("Null previewImage");
    }
    this.previewImage = previewImage;
    if (widgets == null) {
      throw new NullPointerException("Null widgets");
    }
    this.widgets = widgets;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public File previewImage() {
    return previewImage;
  }

  @Override
  public ArrayList<ThemeWidget> widgets() {
    return widgets;
  }

  @Override
  public String toString() {
    return "Theme{"
        + "id=" + id
        + ", name=" + name
        + ", previewImage=" + previewImage
        + ", widgets=" + widgets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Theme) {
      Theme that = (Theme) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.previewImage.equals(that.previewImage()))
           && (this.widgets.equals(that.widgets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is XORed in directly, so it needs none of the 32-bit folding applied to long
    // fields.
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= previewImage.hashCode();
    h *= 1000003;
    h ^= widgets.hashCode();
    return h;
  }

}
