/*
 * Defers the store theme fetch. Each subscription runs getThemesOrOffline, so connectivity is
 * checked at subscription time rather than when getStoreThemes is called.
 */
package com.talrilio.weather360.data.remotetheme;

final class FetchThemesFunc implements rx.functions.Func0 {
  private final StoreThemeRepository repository;

  private FetchThemesFunc(StoreThemeRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Func0 create(StoreThemeRepository repository) {
    return new FetchThemesFunc(repository);
  }

  @Override
  public rx.Observable call() {
    return repository.getThemesOrOffline();
  }
}
