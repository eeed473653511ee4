package com.talrilio.weather360.widgets.config.selectskin;

import colorpicker.ui.dialog.ColorPickerDialog;

/**
 * Passes the dialog's id and color unchanged to fragment.setTextColor. Instances come only from
 * create().
 */
final class ColorChangeListener implements ColorPickerDialog.OnColorSelectedListener {
    private final WidgetSkinFragment fragment;

    private ColorChangeListener(WidgetSkinFragment fragment) {
        this.fragment = fragment;
    }

    public static ColorPickerDialog.OnColorSelectedListener create(WidgetSkinFragment fragment) {
        return new ColorChangeListener(fragment);
    }

    @Override
    public void onColorSelected(int id, int color) {
        fragment.setTextColor(id, color);
    }
}
