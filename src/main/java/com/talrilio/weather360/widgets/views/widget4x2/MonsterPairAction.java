/*
 * Adapts one Widget4x2_Monster to an RxJava Action1: each value given to call is cast to Pair and
 * forwarded to the monster's setStatusBitmap.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.util.Pair;

import rx.functions.Action1;

final class MonsterPairAction implements Action1 {
    private final Widget4x2_Monster monster;

    private MonsterPairAction(Widget4x2_Monster monster) {
        this.monster = monster;
    }

    /**
     * Each call builds a new action bound to the given monster.
     */
    public static Action1 forMonster(Widget4x2_Monster monster) {
        return new MonsterPairAction(monster);
    }

    @Override
    public void call(Object object) {
        monster.setStatusBitmap((Pair) object);
    }
}
