package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.entity.City;

import rx.j_2;

final class AstronomyOnSubscribe implements rx.d_2.a_2 {

    private final AstronomyUseCase useCase;
    private final City city;

    private AstronomyOnSubscribe(AstronomyUseCase useCase, City city) {
        this.useCase = useCase;
        this.city = city;
    }

    public static rx.d_2.a_2 create(AstronomyUseCase useCase, City city) {
        return new AstronomyOnSubscribe(useCase, city);
    }

    @Override
    public void a(Object subscriber) {
        // The city is fixed at creation, so every call recomputes astronomy for that city. The
        // cast throws if subscriber is not a j_2.
        useCase.emitAstronomy(city, (j_2) subscriber);
    }
}
