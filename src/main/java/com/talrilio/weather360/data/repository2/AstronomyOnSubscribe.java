/*
 * Deferred source behind AstronomyRepository.getAstronomy: each subscription calls emitAstronomy
 * with the captured City and the new subscriber, so the astronomy is computed at subscribe time
 * rather than when the Observable is created.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;

import rx.Observable;
import rx.Subscriber;

final class AstronomyOnSubscribe implements Observable.OnSubscribe {

    private final AstronomyRepository repository;
    private final City city;

    private AstronomyOnSubscribe(AstronomyRepository repository, City city) {
        this.repository = repository;
        this.city = city;
    }

    public static Observable.OnSubscribe create(AstronomyRepository repository, City city) {
        return new AstronomyOnSubscribe(repository, city);
    }

    @Override
    public void call(Object object) {
        // The raw OnSubscribe receives the subscriber as Object; the cast restores its Astronomy
        // type.
        repository.emitAstronomy(city, (Subscriber<? super Astronomy>) object);
    }
}
