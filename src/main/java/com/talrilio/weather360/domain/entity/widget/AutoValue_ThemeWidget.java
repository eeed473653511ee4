/*
 * Immutable value implementation returned by ThemeWidget.create, holding a widget type, a size and
 * a preview background file. All three must be non-null, and equality, hashing and the string form
 * cover exactly these fields.
 */
package com.talrilio.weather360.domain.entity.widget;

import java.io.File;

final class AutoValue_ThemeWidget extends ThemeWidget {

  private final WidgetTypes type;
  private final WidgetSizes size;
  private final File previewBackgroundImage;

  AutoValue_ThemeWidget(
      WidgetTypes type,
      WidgetSizes size,
      File previewBackgroundImage) {
    // Nulls are rejected in the order type, size, image, each with a message naming the argument.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (size == null) {
      throw new NullPointerException("Null size");
    }
    this.size = size;
    if (previewBackgroundImage == null) {
      throw new NullPointerException("Null previewBackgroundImage");
    }
    this.previewBackgroundImage = previewBackgroundImage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThemeWidget) {
      ThemeWidget that = (ThemeWidget) o;
      // File equality compares abstract path names, not file contents, so the same file reached by
      // a differently written path counts as a different value.
      return (this.type.equals(that.type()))
           && (this.size.equals(that.size()))
           && (this.previewBackgroundImage.equals(that.previewBackgroundImage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the other value types: multiply by 1000003, then XOR in each field's hash in
    // declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.size.hashCode();
    h *= 1000003;
    h ^= this.previewBackgroundImage.hashCode();
    return h;
  }

  @Override
  public File previewBackgroundImage() {
    return previewBackgroundImage;
  }

  @Override
  public WidgetSizes size() {
    return size;
  }

  @Override
  public String toString() {
    return "ThemeWidget{"
         + "type=" + type + ", "
         + "size=" + size + ", "
         + "previewBackgroundImage=" + previewBackgroundImage
        + "}";
  }

  @Override
  public WidgetTypes type() {
    return type;
  }

}
