/*
 * Value base for installed-widget info: holds widget type, preview path and theme id, rejects a
 * null type or path at construction, and defines toString, equals and hashCode over all three
 * fields. The parcelable subclass adds only Parcel reading and writing.
 */
package com.talrilio.weather360.widgets.model;

import com.talrilio.weather360.domain.entity.widget.WidgetTypes;

abstract class $AutoValue_ParcelableInstalledWidgetInfo extends ParcelableInstalledWidgetInfo {

  private final WidgetTypes widgetType;
  private final String widgetPreviewPath;
  private final int themeId;

  $AutoValue_ParcelableInstalledWidgetInfo(
      WidgetTypes widgetType,
      String widgetPreviewPath,
      int themeId) {
    // Both reference fields are non-null from here on, which equals and hashCode rely on.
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
  public WidgetTypes widgetType() {
    return widgetType;
  }

  @Override
  public String widgetPreviewPath() {
    return widgetPreviewPath;
  }

  @Override
  public int themeId() {
    return themeId;
  }

  @Override
  public String toString() {
    return "ParcelableInstalledWidgetInfo{"
        + "widgetType=" + widgetType + ", "
        + "widgetPreviewPath=" + widgetPreviewPath + ", "
        + "themeId=" + themeId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds with any ParcelableInstalledWidgetInfo, compared through its accessors, not
    // only with this class.
    if (o instanceof ParcelableInstalledWidgetInfo) {
      ParcelableInstalledWidgetInfo that = (ParcelableInstalledWidgetInfo) o;
      return (this.widgetType.equals(that.widgetType()))
           && (this.widgetPreviewPath.equals(that.widgetPreviewPath()))
           && (this.themeId == that.themeId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 then XORs in the next field, wrapping on int overflow; for
    // example h becomes 1000003 before the widget type's hash is mixed in.
    h *= 1000003;
    h ^= this.widgetType.hashCode();
    h *= 1000003;
    h ^= this.widgetPreviewPath.hashCode();
    h *= 1000003;
    h ^= this.themeId;
    return h;
  }

}
