/*
 * Supplies an animation path as an RxJava 1 Observable, taking no arguments.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.AnimationPath;

public interface AnimationPathRepository {

  rx.Observable<AnimationPath> getAnimationPath();
}
