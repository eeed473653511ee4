package com.talrilio.weather360.data.icon;

import java.io.File;

/**
 * Binds one archive to the repository. The subscriber arrives untyped and is cast to rx.Subscriber, which
 * extractTheme requires.
 */
final class ThemeExtractAction implements rx.Observable.OnSubscribe {
  private final ThemeArchiveRepository repository;
  private final File archive;

  private ThemeExtractAction(ThemeArchiveRepository repository, File archive) {
    this.repository = repository;
    this.archive = archive;
  }

  public static rx.Observable.OnSubscribe create(ThemeArchiveRepository repository, File archive) {
    return new ThemeExtractAction(repository, archive);
  }

  @Override
  public void call(Object subscriber) {
    repository.extractTheme(archive, (rx.Subscriber) subscriber);
  }
}
