/*
 * SubjectHolder for NavigationItem values, using only the inherited push and observe behaviour.
 */
package com.talrilio.weather360.domain.cache;

public class NavigationSubject extends SubjectHolder<NavigationItem> {
}
