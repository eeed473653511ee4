/*
 * Retrofit calls that fetch theme data as JSON: the list of theme items, and the details and
 * images of a single item by its id.
 */
package com.talrilio.forecastapi;

import com.talrilio.forecastapi.models.storetheme.ImageDetail;
import com.talrilio.forecastapi.models.storetheme.ThemeItem;
import com.talrilio.forecastapi.models.storetheme.ThemeItemDetail;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ThemeService {

  @GET(value = "items.json")
  Observable<List<ThemeItem>> getThemeItems();

  /**
   * The id fills the {id} path segment, so id 7 requests 7/details.json.
   */
  @GET(value = "{id}/details.json")
  Observable<List<ThemeItemDetail>> getThemeDetails(@Path(value = "id") long id);

  @GET(value = "{id}/images.json")
  Observable<List<ImageDetail>> getThemeImages(@Path(value = "id") long id);

}
