/*
 * RxJava map function bound to one LocationPresenter; it casts the incoming value to a raw List
 * and returns the presenter's toLocations result.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import java.util.List;

final class LocationsMapper implements rx.functions.Func1 {
  private final LocationPresenter presenter;

  private LocationsMapper(LocationPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(LocationPresenter presenter) {
    return new LocationsMapper(presenter);
  }

  @Override
  public Object call(Object weathers) {
    return presenter.toLocations((List) weathers);
  }
}
