/*
 * Reads a named asset as UTF-8 text and returns it as one String.
 */
package com.talrilio.weather360.di2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String assetName) {
        StringBuilder buf = null;
        BufferedReader in;
        try {
            buf = new StringBuilder();
            InputStream json = context.getAssets().open(assetName);
            in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            // readLine strips line terminators and none are re-added, so a multi-line asset comes
            // back joined on one line.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, such as a missing asset; callers get null instead of
        // an exception.
        return null;
    }
}
