package com.talrilio.weather360.domain.url;

public final class UrlUtils {

    public static String withHttpScheme(String url) {
        String httpUrl = url;
        if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
            httpUrl = "http://" + httpUrl;
        }
        return httpUrl;
    }
}
