/*
 * Defines the row holders of the weather forecast list: a base holder that wraps a row's item view
 * and binds annotated fields, plus one nested subclass per row kind (today label, hourly chart,
 * today details, tomorrow summary, daily entry, sun and moon). Each subclass only declares
 * @BindView fields and passes its item view up. The base constructor does the binding, so the
 * fields are filled before the subclass constructor returns. Field names and ids must match the
 * binding classes in this package, which assign the fields directly.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weather360.ui.weatherforecast.views.WeatherForecastSunMoon;
import com.talrilio.weatherwiz.R;

/**
 * Package-private, so only code in this adapter package can create or hold these holders.
 */
class BoxVH extends RecyclerView.ViewHolder {

  BoxVH(View itemView) {
    super(itemView);
    // ButterKnife.bind goes by the runtime class of this, so a TodayInfo instance is filled by
    // BoxVH$TodayInfo_ViewBinding, which sets each field from itemView.
    ButterKnife.bind(this, itemView);
  }

  static class TodayLabelVH extends BoxVH {
    @BindView(R.id.txt_today_weather_forecast) TextView todayWeatherForecast;

    TodayLabelVH(View itemView) {
      super(itemView);
    }
  }

  static class ChartVH extends BoxVH {
    @BindView(R.id.hourly_chart) WeatherHourlyChartView chart;

    ChartVH(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holds paired text and icon views for six current-condition figures.
   */
  static class TodayInfo extends BoxVH {
    @BindView(R.id.feels_like_description) TextView feelsLike;
    @BindView(R.id.feels_like_img) ImageView feelsLikeImg;

    @BindView(R.id.precipitation_description) TextView precipitation;
    @BindView(R.id.precipitation_img) ImageView precipitationImg;

    @BindView(R.id.wind_direction_description) TextView wind;
    @BindView(R.id.wind_direction_img) ImageView windImg;

    @BindView(R.id.cloud_cover_description) TextView cloudCover;
    @BindView(R.id.cloud_cover_img) ImageView cloudCoverImg;

    @BindView(R.id.uv_index_description) TextView uvIndex;
    @BindView(R.id.uv_index_img) ImageView uvIndexImg;

    @BindView(R.id.dew_point_description) TextView dewPoint;
    @BindView(R.id.dew_point_img) ImageView dewPointImg;

    TodayInfo(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holds tomorrow's overall figures and four time-of-day pairs of temperature and icon.
   */
  static class TomorrowInfo extends BoxVH {

    @BindView(R.id.tomorrow_max_temp) TextView tomorrowMaxtemp;
    @BindView(R.id.tomorrow_min_temp) TextView tomorrowMintemp;
    @BindView(R.id.tomorrow_status) TextView tomorrowStatus;
    @BindView(R.id.details_tomorrow_weather_icon) ImageView tomorrowWeatherIcon;
    @BindView(R.id.morning_temp) TextView morningTemp;
    @BindView(R.id.noon_temp) TextView noonTemp;
    @BindView(R.id.evening_temp) TextView eveningTemp;
    @BindView(R.id.night_temp) TextView nightTemp;
    @BindView(R.id.morning_weather_icon) ImageView morningWeatherIcon;
    @BindView(R.id.noon_weather_icon) ImageView noonWeatherIcon;
    @BindView(R.id.evening_weather_icon) ImageView eveningWeatherIocn;
    @BindView(R.id.night_weather_icon) ImageView nightWeatherIcon;

    TomorrowInfo(View itemView) {
      super(itemView);
    }
  }

  static class DailyInfo extends BoxVH {
    @BindView(R.id.forecast_item_header) TextView header;
    @BindView(R.id.daily_forecast_condition_icon) ImageView icon;
    @BindView(R.id.daily_forecast_date) TextView date;
    @BindView(R.id.daily_forecast_condition_text) TextView condition;
    @BindView(R.id.daily_forecast_max_temp) TextView maxTemp;
    @BindView(R.id.daily_forecast_min_temp) TextView minTemp;
    /**
     * Divider and root are held as plain View, so only View methods apply to them without casting.
     */
    @BindView(R.id.daily_forecast_item_divider) View divider;
    @BindView(R.id.forecast_item_root) View view;

    DailyInfo(View itemView) {
      super(itemView);
    }
  }

  static class SunMoon extends BoxVH {
    @BindView(R.id.sunrise_time) TextView sunriseTime;
    @BindView(R.id.sunset_time) TextView sunsetTime;
    @BindView(R.id.weather_forecast_sun_moon_view) WeatherForecastSunMoon sunMoon;
    @BindView(R.id.sun_clock) TextView sunClock;

    SunMoon(View itemView) {
      super(itemView);
    }
  }
}
