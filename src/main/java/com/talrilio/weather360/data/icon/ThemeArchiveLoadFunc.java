package com.talrilio.weather360.data.icon;

/**
 * Each call() unpacks every bundled theme again through extractAllThemes.
 */
final class ThemeArchiveLoadFunc implements rx.b.d_2 {
  private final ThemeArchiveRepository repository;

  private ThemeArchiveLoadFunc(ThemeArchiveRepository repository) {
    this.repository = repository;
  }

  public static rx.b.d_2 create(ThemeArchiveRepository repository) {
    return new ThemeArchiveLoadFunc(repository);
  }

  @Override
  public rx.a_2 call() {
    return repository.extractAllThemes();
  }
}
