/*
 * Immutable value implementation returned by InstalledWidgetInfo.create, holding a widget type,
 * preview path and theme id. The constructor rejects a null type or path, and equals, hashCode and
 * toString are all built from exactly these three fields. Two instances with the same type, path
 * and theme id therefore compare equal and hash alike.
 */
package com.talrilio.weather360.domain.entity.widget;

final class AutoValue_InstalledWidgetInfo extends InstalledWidgetInfo {

  private final WidgetTypes widgetType;
  private final String widgetPreviewPath;
  private final int themeId;

  AutoValue_InstalledWidgetInfo(
      WidgetTypes widgetType,
      String widgetPreviewPath,
      int themeId) {
    // Each reference argument is checked before it is stored, so no instance exists with a null
    // field; themeId is a primitive and needs no check.
    if (widgetType == null) {
      throw new NullPointerException("Null widgetType");
    }
    this.widgetType = widgetType;
    if (widgetPreviewPath == null) {
      throw new NullPointerException("Null widgetPreviewPath");
    }
    this.widgetPreviewPath = widgetPreviewPath;
    this.themeId = themeId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any InstalledWidgetInfo through its accessors, not only this class.
    if (o instanceof InstalledWidgetInfo) {
      InstalledWidgetInfo that = (InstalledWidgetInfo) o;
      return (this.widgetType.equals(that.widgetType()))
           && (this.widgetPreviewPath.equals(that.widgetPreviewPath()))
           && (this.themeId == that.themeId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then multiplies by 1000003 and XORs in each field in turn; themeId is XORed in
    // as its raw int value.
    int h = 1;
    h *= 1000003;
    h ^= this.widgetType.hashCode();
    h *= 1000003;
    h ^= this.widgetPreviewPath.hashCode();
    h *= 1000003;
    h ^= this.themeId;
    return h;
  }

  @Override
  public int themeId() {
    return themeId;
  }

  @Override
  public String toString() {
    return "InstalledWidgetInfo{"
         + "widgetType=" + widgetType + ", "
         + "widgetPreviewPath=" + widgetPreviewPath + ", "
         + "themeId=" + themeId
        + "}";
  }

  @Override
  public String widgetPreviewPath() {
    return widgetPreviewPath;
  }

  @Override
  public WidgetTypes widgetType() {
    return widgetType;
  }

}
