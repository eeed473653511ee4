/*
 * Forwards each measurement-unit preference value to its adapter, cast to Boolean for
 * setUseFahrenheit. The adapter registers this action from its constructor.
 */
package com.talrilio.weather360.widgets.config.selectlocation;


import rx.functions.Action1;

final class SetFlagAction implements Action1 {
    private final HomeWidgetLocationAdapter adapter;

    private SetFlagAction(HomeWidgetLocationAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(HomeWidgetLocationAdapter adapter) {
        return new SetFlagAction(adapter);
    }

    @Override
    public void call(Object object) {
        adapter.setUseFahrenheit((Boolean) object);
    }
}
