/*
 * Per-city astronomy lookups as RxJava 1 Observables: fetching the data, checking whether any
 * exists, and testing expiry against a caller-supplied timestamp.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;

public interface AstronomyRepository {

  /**
   * Gets astronomy data for the given city
   */
  rx.Observable<Astronomy> getAstronomy(City city);

  rx.Observable<Boolean> isAstronomyExpired(City city, long timestamp);

  rx.Observable<Boolean> hasAstronomy(City city);
}
