/*
 * Adapts a list of City objects for a spinner, showing each city's name both in the closed spinner
 * and in its drop-down list. Row views are reused through a view holder stored as the view's tag.
 * Position lookup goes through findPosition.
 */
package com.talrilio.weather360.ui.weatherforecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class CitySpinnerAdapter extends ArrayAdapter {

  private Context context;

  public CitySpinnerAdapter(Context context, int resource, List cityList) {
    super(context, resource, cityList);
    this.context = context;
  }

  /**
   * Linear scan by equals over getCount() items, where the first match wins among duplicates. For
   * example, items [Paris, Rome, Oslo] with Rome give 1, and null or an absent city gives -1.
   */
  public int findPosition(City city) {
    if (city != null) {
      for (int i = 0; i < getCount(); i++) {
        City cityTemp = (City) getItem(i);
        if (cityTemp.equals(city)) return i;
      }
    }
    return -1;
  }

  @Override public int getPosition(Object item) {
    // Any non-City item fails the cast here with ClassCastException.
    return findPosition((City) item);
  }

  @Override public View getDropDownView(int position, View view, ViewGroup parent) {
    final ViewHolder viewHolder;
    City city = (City) getItem(position);

    // A recycled view already carries its ViewHolder as its tag, so inflation and binding happen
    // only for new rows.
    if (view == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.home_page_spinner_drop_item, parent, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    viewHolder.name.setText(city.name());

    return view;
  }

  @Override public View getView(int position, View view, ViewGroup parent) {
    final ViewHolder viewHolder;
    City city = (City) getItem(position);

    if (view == null) {
      // Unlike the drop-down path, the inflater here comes from the parent's context rather than
      // from the stored one.
      LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.home_page_spinner_item, parent, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    viewHolder.name.setText(city.name());

    return view;
  }

  public class ViewHolder {
    @BindView(R.id.city_item) TextView name;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
