/*
 * Base for converters that work both as an RxJava Func1 and directly through map, which delegates
 * to call.
 */
package com.talrilio.weather360.mapper;

import rx.functions.Func1;

public abstract class Mapper<T, R> implements Func1<T, R> {

    public R map(T value) {
        return call(value);
    }
}
