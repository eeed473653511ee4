/*
 * Creates ARGB_8888 bitmaps of the requested size. On platform versions after Jelly Bean, it tags
 * them with the app's display metrics.
 */
package com.talrilio.weather360.service.bitmap;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;

public class BillingServiceImpl implements BillingService {

    private final Bitmap.Config config = Bitmap.Config.ARGB_8888;

    /**
     * With a maximum size of 1 and the default entry size, this holds one bitmap. Each call
     * overwrites key "1".
     */
    private LruCache<String, Bitmap> cache = new LruCache<>(1);
    private final DisplayMetrics displayMetrics;

    public BillingServiceImpl(Application application) {
        this.displayMetrics = application.getResources().getDisplayMetrics();
    }

    @Override
    public Bitmap createBitmap(int width, int height) {

        // Jelly Bean and older use the overload without DisplayMetrics, which arrived in API 17.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            cache.put("1", Bitmap.createBitmap(width, height, config));
        } else {
            cache.put("1", Bitmap.createBitmap(displayMetrics, width, height, config));
        }

        // Returns the bitmap just stored. The cache keeps a reference to it until the next call
        // replaces it.
        return cache.get("1");
    }

}
