package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.Theme;

import java.util.List;

public interface ThemeRepository {

  rx.d_2<Theme> getCurrentTheme();

  /**
   * Looks up by int id, the same type as InstalledWidgetInfo.themeId.
   */
  rx.d_2<Theme> getTheme(int id);

  rx.d_2<List<Theme>> getThemes();

}
