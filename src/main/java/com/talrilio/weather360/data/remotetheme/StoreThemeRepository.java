/*
 * Reads the online theme store through the theme service and maps its responses into domain store
 * entities. Each public method defers to a Func0 that calls back into a package-level method, so
 * requests start only when subscribed and repeat for each subscriber. Lists, details and images
 * each pass through a shared mapper that also gives links an http scheme.
 */
package com.talrilio.weather360.data.remotetheme;

import android.content.Context;

import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.entity.StoreThemeImage;
import com.talrilio.weather360.domain.exception.NoInternetConnection;

import java.util.List;

public class StoreThemeRepository implements com.talrilio.weather360.domain.repository2.StoreThemeRepository {
    private final ThemeService api;
    private final PreferenceStoreImpl themeCache;
    private final ConnectivityChecker connectivity;
    private Context context;

    public StoreThemeRepository(Context context,
                                ThemeService api,
                                PreferenceStoreImpl themeCache,
                                ConnectivityChecker connectivity) {
        this.context = context;
        this.api = api;
        this.themeCache = themeCache;
        this.connectivity = connectivity;
    }

    private rx.Observable<List<StoreTheme>> loadThemes() {
        // The mapper runs inside the service observable, so any service error reaches the
        // subscriber unchanged.
        return api.getThemeItems().map(ThemeListMapFunc.get());
    }

    private rx.Observable<StoreThemeDetail> loadThemeDetail(long id) {
        // The service answers with a list, and ThemeDetailMapFunc keeps only its first entry.
        return api.getThemeDetails(id).map(ThemeDetailMapFunc.get());
    }

    private rx.Observable<List<StoreThemeImage>> loadThemeImages(long themeDetailId) {
        return api.getThemeImages(themeDetailId).map(ThemeImagesMapFunc.get());
    }

    @Override
    public rx.Observable<List<StoreTheme>> getStoreThemes() {
        return rx.Observable.defer(FetchThemesFunc.create(this));
    }

    @Override
    public rx.Observable<StoreThemeDetail> getStoreThemeDetail(long id) {
        return rx.Observable.defer(ThemeDetailFetchFunc.create(this, id));
    }

    @Override
    public rx.Observable<List<StoreThemeImage>> getStoreThemeImages(long id) {
        return rx.Observable.defer(ThemeImagesFetchFunc.create(this, id));
    }

    rx.Observable getThemesOrOffline() {
        // Connectivity is checked only here, so detail and image requests go straight to the
        // service even when offline. Going offline produces an error observable rather than a
        // thrown exception.
        return (connectivity.isConnected()) ? loadThemes() : rx.Observable.error(new NoInternetConnection());
    }

    rx.Observable themeDetailOf(long themeId) {
        return loadThemeDetail(themeId);
    }

    rx.Observable themeImagesOf(long themeDetailId) {
        return loadThemeImages(themeDetailId);
    }
}
