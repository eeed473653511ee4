package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.storetheme.ImageDetail;
import com.talrilio.forecastapi.models.storetheme.ThemeItem;
import com.talrilio.forecastapi.models.storetheme.ThemeItemDetail;

import java.util.List;

import retrofit2.b.f_2;
import retrofit2.b.s;

import rx.d_2;

public interface ThemeService {

  /**
   * Paths are relative to the service's base URL.
   */
  @f_2(a = "items.json")
  d_2<List<ThemeItem>> getThemeItems();

  /**
   * The id fills the {id} segment, so 42 gives 42/details.json.
   */
  @f_2(a = "{id}/details.json")
  d_2<List<ThemeItemDetail>> getThemeDetails(@s(a = "id") long id);

  @f_2(a = "{id}/images.json")
  d_2<List<ImageDetail>> getThemeImages(@s(a = "id") long id);

}
