/*
 * SubjectHolder for Integer values, using only the inherited push and observe behaviour.
 */
package com.talrilio.weather360.domain.cache;

public class IntegerSubject extends SubjectHolder<Integer> {
}
