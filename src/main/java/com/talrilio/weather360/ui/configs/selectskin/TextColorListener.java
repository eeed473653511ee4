/*
 * Callback bound to one SelectSkinFragment; its a method forwards the dialog id and color it
 * receives to the fragment's applyTextColor.
 */
package com.talrilio.weather360.ui.configs.selectskin;


final class TextColorListener implements i.a.a.b_2.b_3 {
  private final SelectSkinFragment fragment;

  private TextColorListener(SelectSkinFragment fragment) {
    this.fragment = fragment;
  }

  public static i.a.a.b_2.b_3 create(SelectSkinFragment fragment) {
    return new TextColorListener(fragment);
  }

  @Override
  public void a(int dialogId, int color) {
    fragment.applyTextColor(dialogId, color);
  }
}
