package prefs;

/** Player settings: user agent, tunneling, cover flag, http stack, subtitle size, system caption style, player type; and the app's clear-cache setting. */
public class Setting {

    public static String getUa() {
        return Prefs.getString("ua", "");
    }

    public static boolean isTunnel() {
        return Prefs.get("exo_tunnel", false);
    }

    public static int getFlag() {
        return Prefs.getInt("flag", 0);
    }

    public static int getHttp() {
        return Prefs.getInt("exo_http", 0);
    }

    public static int getSubtitleSize() {
        return Prefs.getInt("subtitle_size", 16);
    }

    public static boolean isCaption() {
        return Prefs.get("caption", false);
    }

    public static int getPlayer() {
        return Prefs.getInt("player", 2);
    }

    /** Whether the cache is emptied when the home screen closes. */
    public static boolean isClearCache() {
        return Prefs.get("clear_cache", false);
    }
}
