/*
 * RxJava callback bound to one WidgetLocationAdapter; it casts each received value to Boolean and
 * passes it to the adapter's setFahrenheit.
 */
package com.talrilio.weather360.ui.configs.selectlocation;


final class RefreshingAction implements rx.functions.Action1 {
  private final WidgetLocationAdapter adapter;

  private RefreshingAction(WidgetLocationAdapter adapter) {
    this.adapter = adapter;
  }

  public static rx.functions.Action1 create(WidgetLocationAdapter adapter) {
    return new RefreshingAction(adapter);
  }

  @Override
  public void call(Object value) {
    adapter.setFahrenheit((Boolean) value);
  }
}
