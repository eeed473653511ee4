/*
 * Theme lookups as Observables: the current theme, one by int id, or the whole list.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.Theme;

import java.util.List;

public interface ThemeRepository {

  rx.Observable<Theme> getCurrentTheme();

  rx.Observable<Theme> getTheme(int id);

  rx.Observable<List<Theme>> getThemes();

}
