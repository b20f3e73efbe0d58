package utils;

import android.net.Uri;

public class UrlUtil {

    /** A picture or file address of the backend: a path becomes a full URL, empty stays empty. */
    public static String fix(String url) {
        return ApiUrls.resolve(url);
    }

    public static Uri parse(String url) {
        return Uri.parse(url);
    }
}
