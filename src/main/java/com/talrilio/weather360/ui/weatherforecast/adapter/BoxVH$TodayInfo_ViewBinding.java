/*
 * Binds today's detail row: six description text views, each paired with an icon image view, for
 * feels-like, precipitation, wind, cloud cover, UV index and dew point. The constructor resolves
 * all twelve views from the source view at once, and unbind nulls every one of them before
 * clearing target.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class BoxVH$TodayInfo_ViewBinding<T extends BoxVH.TodayInfo> implements Unbinder {
  protected T target;

  public BoxVH$TodayInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; the first id missing from the layout throws and leaves the
    // holder partly bound, with the later fields still null.
    target.feelsLike = Utils.findRequiredViewAsType(source, R.id.feels_like_description, "field 'feelsLike'", TextView.class);
    target.feelsLikeImg = Utils.findRequiredViewAsType(source, R.id.feels_like_img, "field 'feelsLikeImg'", ImageView.class);
    target.precipitation = Utils.findRequiredViewAsType(source, R.id.precipitation_description, "field 'precipitation'", TextView.class);
    target.precipitationImg = Utils.findRequiredViewAsType(source, R.id.precipitation_img, "field 'precipitationImg'", ImageView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind_direction_description, "field 'wind'", TextView.class);
    target.windImg = Utils.findRequiredViewAsType(source, R.id.wind_direction_img, "field 'windImg'", ImageView.class);
    target.cloudCover = Utils.findRequiredViewAsType(source, R.id.cloud_cover_description, "field 'cloudCover'", TextView.class);
    target.cloudCoverImg = Utils.findRequiredViewAsType(source, R.id.cloud_cover_img, "field 'cloudCoverImg'", ImageView.class);
    target.uvIndex = Utils.findRequiredViewAsType(source, R.id.uv_index_description, "field 'uvIndex'", TextView.class);
    target.uvIndexImg = Utils.findRequiredViewAsType(source, R.id.uv_index_img, "field 'uvIndexImg'", ImageView.class);
    target.dewPoint = Utils.findRequiredViewAsType(source, R.id.dew_point_description, "field 'dewPoint'", TextView.class);
    target.dewPointImg = Utils.findRequiredViewAsType(source, R.id.dew_point_img, "field 'dewPointImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once per binding; a second call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feelsLike = null;
    target.feelsLikeImg = null;
    target.precipitation = null;
    target.precipitationImg = null;
    target.wind = null;
    target.windImg = null;
    target.cloudCover = null;
    target.cloudCoverImg = null;
    target.uvIndex = null;
    target.uvIndexImg = null;
    target.dewPoint = null;
    target.dewPointImg = null;

    // Clearing target last is what makes the guard above fire on any later call.
    this.target = null;
  }
}
