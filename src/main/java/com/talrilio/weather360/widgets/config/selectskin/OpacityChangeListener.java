/*
 * Adapts a color-picker selection callback to the skin fragment: the dialog's id and chosen color
 * go unchanged to fragment.setBackgroundColor. Instances come only from create(), since the
 * constructor is private.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import colorpicker.ui.dialog.ColorPickerDialog;

final class OpacityChangeListener implements ColorPickerDialog.OnColorSelectedListener {
    private final WidgetSkinFragment fragment;

    private OpacityChangeListener(WidgetSkinFragment fragment) {
        this.fragment = fragment;
    }

    public static ColorPickerDialog.OnColorSelectedListener create(WidgetSkinFragment fragment) {
        return new OpacityChangeListener(fragment);
    }

    @Override
    public void onColorSelected(int id, int color) {
        fragment.setBackgroundColor(id, color);
    }
}
