package com.talrilio.weather360.di2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapScaler {
  /**
   * Stretches the resource to exactly scaledWidth × scaledHeight without keeping its aspect ratio.
   * For example, 200×100 to 100×100 scales x by 0.5 and y by 1.0.
   */
  public static Bitmap scaleBitmap(Resources resources, int resId, int scaledWidth, int scaledHeight) {
    // Get the original image:
    Bitmap origBitmap = BitmapFactory.decodeResource(resources, resId);
    int width = origBitmap.getWidth();
    int height = origBitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale(((float) scaledWidth) / width,
        ((float) scaledHeight) / height);
    // Create the bitmap:
    Bitmap scaledBitmap = Bitmap.createBitmap(origBitmap,
        0,
        0,
        width,
        height,
        matrix,
        false);
    // Frees the decoded source's pixels before returning, unless the source itself is returned.
    if (scaledBitmap != origBitmap) {
      origBitmap.recycle();
    }
    return scaledBitmap;
  }
}
