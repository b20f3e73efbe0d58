package utils;

import android.provider.Settings;

import com.zennovio.android.tv.App;

import java.util.UUID;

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

    /**
     * The device's mark code ("mark_code"), made once from the Android id.
     */
    public static String getDeviceId() {
        String mark = Prefs.getString("mark_code", "");
        if (mark.isEmpty()) {
            String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            Prefs.put("mark_code", mark = (id != null ? id : UUID.randomUUID().toString().replace("-", "").substring(0, 16)).toUpperCase());
        }
        return mark;
    }
}
