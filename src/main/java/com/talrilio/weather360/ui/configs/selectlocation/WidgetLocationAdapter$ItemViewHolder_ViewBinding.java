/*
 * Fills a location card holder's view fields from its layout and routes clicks on the card
 * container to onCardClicked. unbind reverses this: it nulls each field, removes the click
 * listener and clears target, so a second unbind throws.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrilio.weatherwiz.R;

public class WidgetLocationAdapter$ItemViewHolder_ViewBinding<T extends WidgetLocationAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View cardContainer;

  public WidgetLocationAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cityName = Utils.findRequiredViewAsType(source, R.id.config_card_textView_city, "field 'cityName'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.config_card_textView_temp, "field 'temp'", TextView.class);
    target.imageViewWeatherIcon = Utils.findRequiredViewAsType(source, R.id.config_card_imageView_weather_icon, "field 'imageViewWeatherIcon'", ImageView.class);
    target.header = Utils.findRequiredView(source, R.id.config_card_textViews_container, "field 'header'");
    // The same container serves both as the body view whose background the adapter colors and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.config_card_container, "field 'viewBody' and method 'onCardClicked'");
    target.viewBody = view;
    // Kept so that unbind can remove the listener after the target's fields are cleared.
    cardContainer = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onCardClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClicked(v);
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

    cardContainer.setOnClickListener(null);
    cardContainer = null;

    this.target = null;
  }
}
