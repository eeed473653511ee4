/*
 * Wraps a serialized PublishSubject. push and onNext emit non-null items, and observe exposes the
 * stream. Subscribers receive only items pushed after they subscribe.
 */
package com.talrilio.weather360.domain.cache;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public abstract class SubjectHolder<E> {
    private final Subject<E, E> subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());

    public Observable<E> observe() {
        return subject;
    }

    public void push(E item) {
        if (item != null) {
            subject.onNext(item);
        }
    }

    /**
     * Goes through push, so any subclass override of push also applies here.
     */
    public void onNext(E item) {
        push(item);
    }
}
