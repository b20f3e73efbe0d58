/*
 * Reads and writes the user and app config under fixed preference keys; each getter returns null
 * when its key is absent, which is how isLoggedIn decides.
 */
package utils;

import bean.AppConfig;
import bean.UserInfo;

import prefs.Prefs;

/**
 * The signed-in user and the backend's app config, kept in preferences.
 */
public class AccountManager {

    public static UserInfo getUserInfo() {
        return Prefs.has("user_info") ? Prefs.get("user_info", new UserInfo()) : null;
    }

    public static void setUser(UserInfo user) {
        Prefs.put("user_info", user);
    }

    public static boolean isLoggedIn() {
        // Logged in means a stored user_info exists; the token is not checked.
        return getUserInfo() != null;
    }

    public static AppConfig getConfig() {
        return Prefs.has("app_config") ? Prefs.get("app_config", new AppConfig()) : null;
    }

    public static void setConfig(AppConfig config) {
        Prefs.put("app_config", config);
    }
}
