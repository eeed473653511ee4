/*
 * A SubjectHolder typed to City values, adding no behaviour of its own.
 */
package com.talrilio.weather360.domain.cache.weather;

import com.talrilio.weather360.domain.cache.SubjectHolder;
import com.talrilio.weather360.domain.entity.City;

public class CitySubscriber extends SubjectHolder<City> {
}
