package com.talrilio.weather360.service.bitmap;

import android.graphics.Bitmap;

/**
 * this interface create a simple bitmap with given width and height
 */
public interface BitmapProvider {
    /**
     * create a bitmap with ARGB_8888 config
     *
     * @param width width of bitmap
     * @param height height of bitmap
     * @return bitmap
     */
    Bitmap createBitmap(int width, int height);
}
