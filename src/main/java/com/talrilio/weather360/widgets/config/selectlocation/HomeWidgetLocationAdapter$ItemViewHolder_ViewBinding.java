/*
 * Binds one location card's views into an ItemViewHolder and later clears them. The constructor
 * looks up each required view by id in the card layout and stores the city, temperature, icon,
 * header, body and selected-mark views on the target. It also wires the body container to a
 * DebouncingOnClickListener that calls target.onCardClicked. unbind nulls those fields, removes
 * the click listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class HomeWidgetLocationAdapter$ItemViewHolder_ViewBinding<T extends HomeWidgetLocationAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View cardContainerView;

  public HomeWidgetLocationAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.cityName = Utils.findRequiredViewAsType(source, R.id.config_card_textView_city, "field 'cityName'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.config_card_textView_temp, "field 'temp'", TextView.class);
    target.imageViewWeatherIcon = Utils.findRequiredViewAsType(source, R.id.config_card_imageView_weather_icon, "field 'imageViewWeatherIcon'", ImageView.class);
    target.header = Utils.findRequiredView(source, R.id.config_card_textViews_container, "field 'header'");
    // The container serves as both the viewBody field and the click source. It is also kept in
    // cardContainerView so unbind can detach the listener after the target's field has been
    // nulled.
    view = Utils.findRequiredView(source, R.id.config_card_container, "field 'viewBody' and method 'onCardClicked'");
    target.viewBody = view;
    cardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCardClicked(clicked);
      }
    });
    target.selectedMark = Utils.findRequiredViewAsType(source, R.id.selected_mark, "field 'selectedMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityName = null;
    target.temp = null;
    target.imageViewWeatherIcon = null;
    target.header = null;
    target.viewBody = null;
    target.selectedMark = null;

    cardContainerView.setOnClickListener(null);
    cardContainerView = null;

    this.target = null;
  }
}
