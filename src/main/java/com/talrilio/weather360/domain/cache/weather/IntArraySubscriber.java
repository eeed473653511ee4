/*
 * A SubjectHolder typed to arrays of boxed Integer, with nothing added.
 */
package com.talrilio.weather360.domain.cache.weather;

import com.talrilio.weather360.domain.cache.SubjectHolder;

public class IntArraySubscriber extends SubjectHolder<Integer[]> {
}
