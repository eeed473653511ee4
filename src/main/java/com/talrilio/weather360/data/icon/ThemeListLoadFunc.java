package com.talrilio.weather360.data.icon;

/**
 * Each call() rescans the themes directory through listLocalThemes.
 */
final class ThemeListLoadFunc implements rx.b.d_2 {
  private final LocalThemeRepository repository;

  private ThemeListLoadFunc(LocalThemeRepository repository) {
    this.repository = repository;
  }

  public static rx.b.d_2 create(LocalThemeRepository repository) {
    return new ThemeListLoadFunc(repository);
  }

  @Override
  public rx.d_2 call() {
    return repository.listLocalThemes();
  }
}
