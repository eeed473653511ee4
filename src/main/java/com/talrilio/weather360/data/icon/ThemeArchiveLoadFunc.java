/*
 * Defers extraction of the bundled theme archives until the Completable is subscribed. Each call
 * runs extractAllThemes again.
 */
package com.talrilio.weather360.data.icon;

final class ThemeArchiveLoadFunc implements rx.functions.Func0 {
  private final ThemeArchiveRepository repository;

  private ThemeArchiveLoadFunc(ThemeArchiveRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Func0 create(ThemeArchiveRepository repository) {
    return new ThemeArchiveLoadFunc(repository);
  }

  @Override
  public rx.Completable call() {
    return repository.extractAllThemes();
  }
}
