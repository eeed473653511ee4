/*
 * Wraps LocationPresenter.toLocations as an RxJava Func1 so that map() can turn a stream of
 * Weather lists into Location lists. Each mapping also makes the wrapped presenter record the
 * incoming list, which getWeathers later returns.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.ui.configs.model.Location;

import java.util.List;

final class LocationListMapper implements rx.functions.Func1<List<Weather>, List<Location>> {
    private final LocationPresenter presenter;

    private LocationListMapper(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public List<Location> call(List<Weather> weathers) {
        return presenter.toLocations(weathers);
    }

    public static rx.functions.Func1<List<Weather>, List<Location>> create(LocationPresenter presenter) {
        return new LocationListMapper(presenter);
    }
}
