/*
 * Binds a theme id and a cache flag to the map step that turns a parsed WidgetGroup into a Theme.
 * The call forwards both to buildTheme, which stores the result as the current theme when the flag
 * is true.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.data.widget.WidgetGroup;
import com.talrilio.weather360.domain.entity.Theme;

final class ThemeBuildFunc implements rx.functions.Func1<WidgetGroup, Theme> {
  private final LocalThemeRepository repository;
  private final int themeId;
  private final boolean cache;

  private ThemeBuildFunc(LocalThemeRepository repository, int themeId, boolean cache) {
    this.repository = repository;
    this.themeId = themeId;
    this.cache = cache;
  }

  public static rx.functions.Func1 create(LocalThemeRepository repository, int themeId, boolean cache) {
    return new ThemeBuildFunc(repository, themeId, cache);
  }

  @Override
  public Theme call(WidgetGroup s) {
    return repository.buildTheme(themeId, cache, s);
  }
}
