/*
 * Chooses a font asset path from the stored language and the wanted weight, and returns it as a
 * Typeface. Each path is loaded from the app's assets once and kept in a small LRU cache. Persian
 * ("fa") uses IRANSansMobile files, while English, Arabic and any other language use Roboto files.
 * Every getter goes through loadTypeface, so all weights share the one cache.
 */
package com.talrilio.weather360.di2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

public class FontProvider {
    /**
     * Holds four entries. English needs four files (Regular, Thin, Light, Bold) and Persian three,
     * so one language's set fits without eviction.
     */
    private LruCache<String, Typeface> typefaceCache = new LruCache<>(4);
    private PreferenceStoreImpl preferences;

    public FontProvider(PreferenceStoreImpl preferences) {
        this.preferences = preferences;
    }

    public Typeface getTypeface(Context context) {
        // getLanguage must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (preferences.getLanguage()) {
            case "en":
                return loadTypeface(context, "fonts/Roboto-Regular.ttf");
            case "fa":
                return loadTypeface(context, "fonts/IRANSansMobile.ttf");
            case "ar":
                return loadTypeface(context, "fonts/Roboto-Regular.ttf");
        }
        return loadTypeface(context, "fonts/Roboto-Regular.ttf");
    }

    public Typeface loadTypeface(Context context, String fileName) {
        Typeface typeface = typefaceCache.get(fileName);
        // A null result is not cached, so the next call tries to load that path again.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fileName);
            if (typeface != null) {
                typefaceCache.put(fileName, typeface);
            }
        }

        return typeface;
    }

    public Typeface getThinTypeface(Context context) {
        switch (preferences.getLanguage()) {
            case "en":
                return loadTypeface(context, "fonts/Roboto-Thin.ttf");
            case "fa":
                return loadTypeface(context, "fonts/IRANSansMobile_Light.ttf");
            case "ar":
                return loadTypeface(context, "fonts/Roboto-Light.ttf");
        }
        return loadTypeface(context, "fonts/Roboto-Light.ttf");
    }

    public Typeface getLightTypeface(Context context) {
        switch (preferences.getLanguage()) {
            case "en":
                return loadTypeface(context, "fonts/Roboto-Light.ttf");
            case "fa":
                return loadTypeface(context, "fonts/IRANSansMobile_Light.ttf");
            case "ar":
                return loadTypeface(context, "fonts/Roboto-Light.ttf");
        }
        return loadTypeface(context, "fonts/Roboto-Light.ttf");
    }

    public Typeface getBoldTypeface(Context context) {
        switch (preferences.getLanguage()) {
            case "en":
                return loadTypeface(context, "fonts/Roboto-Bold.ttf");
            case "fa":
                return loadTypeface(context, "fonts/IRANSansMobile_Bold.ttf");
            case "ar":
                return loadTypeface(context, "fonts/Roboto-Light.ttf");
        }
        return loadTypeface(context, "fonts/Roboto-Light.ttf");
    }
}
