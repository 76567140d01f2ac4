/*
 * Turns a relative image path into a full URL by prefixing a fixed base, and leaves http, https
 * and file URLs untouched.
 */
package com.nortanex.loveman.util;

public class ImageUrlHelper {

    private static final String BASE_URL = "http://image.example/";

    public static String resolveImageUrl(String url) {
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("file://")) {
            return BASE_URL + url;
        } else {
            return url;
        }
    }
}
