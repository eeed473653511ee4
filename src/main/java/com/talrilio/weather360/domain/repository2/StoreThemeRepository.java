/*
 * Store theme queries as RxJava 1 Observables: the full theme list, then detail and images for one
 * theme.
 */
package com.talrilio.weather360.domain.repository2;

import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.entity.StoreThemeImage;

import java.util.List;

public interface StoreThemeRepository {

  /**
   * Loads all store themes
   */
  rx.Observable<List<StoreTheme>> getStoreThemes();

  /**
   * Loads detail of a theme
   */
  rx.Observable<StoreThemeDetail> getStoreThemeDetail(long themeId);

  /**
   * Keyed by the same long theme id type as getStoreThemeDetail.
   */
  rx.Observable<List<StoreThemeImage>> getStoreThemeImages(long themeId);
}
