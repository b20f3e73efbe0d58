package utils;

import android.provider.Settings;

import com.zennovio.android.tv.App;

import prefs.Prefs;

/**
 * Addresses of the backend. Its base URL is the "api_url" setting.
 */
public class ApiUrls {

    public static String base() {
        String base = Prefs.getString("api_url", "");
        return base.endsWith("/") ? base : base + "/";
    }

    public static String build(String path) {
        return base() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * An absolute URL stays as it is, a path is resolved against the backend, empty stays empty.
     */
    public static String resolve(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return build(path);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
