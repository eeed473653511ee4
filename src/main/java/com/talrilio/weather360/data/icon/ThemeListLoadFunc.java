/*
 * Defers the listing of installed themes until subscription. Each call runs listLocalThemes, so
 * the themes folder is scanned again for every subscriber.
 */
package com.talrilio.weather360.data.icon;

final class ThemeListLoadFunc implements rx.functions.Func0 {
  private final LocalThemeRepository repository;

  private ThemeListLoadFunc(LocalThemeRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Func0 create(LocalThemeRepository repository) {
    return new ThemeListLoadFunc(repository);
  }

  @Override
  public rx.Observable call() {
    return repository.listLocalThemes();
  }
}
