package utils;

import bean.HomeData;
import bean.UserInfo;

import prefs.Prefs;

/**
 * The home config from the backend, and the user as the home and plan screens read it.
 */
public class UserStore {

    public static HomeData getHomeConfig() {
        return Prefs.has("home_data") ? Prefs.get("home_data", new HomeData()) : null;
    }

    public static void setHomeConfig(HomeData data) {
        Prefs.put("home_data", data);
    }

    public static UserInfo getUser() {
        return AccountManager.getUserInfo();
    }

    public static boolean isLoggedIn() {
        return AccountManager.isLoggedIn();
    }
}
