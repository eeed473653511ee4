/*
 * Glide module that logs a debug line and sets the decode format to PREFER_ARGB_8888 when Glide is
 * built; it registers no components.
 */
package com.talrilio.weather360.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
        // No configuration
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        timber.log.Timber.d("Applying glide configuration...");
        // ARGB_8888 keeps an alpha channel and full colour depth, at the cost of more memory per
        // pixel.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }
}
