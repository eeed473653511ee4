/*
 * Finds the eight views of a daily forecast row in the source view and stores them in the holder's
 * fields. Unbind nulls the same fields and then target, so calling it a second time throws.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class BoxVH$DailyInfo_ViewBinding<T extends BoxVH.DailyInfo> implements Unbinder {
  protected T target;

  public BoxVH$DailyInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field text if the id is absent or the
    // view has another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.forecast_item_header, "field 'header'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.daily_forecast_condition_icon, "field 'icon'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.daily_forecast_date, "field 'date'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.daily_forecast_condition_text, "field 'condition'", TextView.class);
    target.maxTemp = Utils.findRequiredViewAsType(source, R.id.daily_forecast_max_temp, "field 'maxTemp'", TextView.class);
    target.minTemp = Utils.findRequiredViewAsType(source, R.id.daily_forecast_min_temp, "field 'minTemp'", TextView.class);
    // Divider and root are fetched as plain View with no type check, unlike the typed lookups
    // above; a missing id still fails at construction.
    target.divider = Utils.findRequiredView(source, R.id.daily_forecast_item_divider, "field 'divider'");
    target.view = Utils.findRequiredView(source, R.id.forecast_item_root, "field 'view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: target is null only after an unbind has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.icon = null;
    target.date = null;
    target.condition = null;
    target.maxTemp = null;
    target.minTemp = null;
    target.divider = null;
    target.view = null;

    this.target = null;
  }
}
