package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.entity.City;

import rx.Subscriber;

final class AstronomyOnSubscribe implements rx.Observable.OnSubscribe {

    private final AstronomyUseCase useCase;
    private final City city;

    private AstronomyOnSubscribe(AstronomyUseCase useCase, City city) {
        this.useCase = useCase;
        this.city = city;
    }

    public static rx.Observable.OnSubscribe create(AstronomyUseCase useCase, City city) {
        return new AstronomyOnSubscribe(useCase, city);
    }

    @Override
    public void call(Object subscriber) {
        // The city is fixed at creation, so every call recomputes astronomy for that city. The
        // cast throws if subscriber is not a Subscriber.
        useCase.emitAstronomy(city, (Subscriber) subscriber);
    }
}
