/*
 * Fetches two backend endpoints, the app config and the home data, and stores the results. The
 * account config and settings go to Prefs, the home tabs go to the in-memory cache, and the home
 * data goes to UserStore. One failed request is tolerated. If both fail or a body is malformed,
 * the callback hears an error on the main thread.
 */
package config;

import bean.AppConfig;
import bean.HomeData;

import callback.Callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennovio.android.tv.App;

import http.RequestBuilder;

import httpmodel.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import prefs.Prefs;

import utils.AccountManager;
import utils.ApiUrls;
import utils.UserStore;

/**
 * The backend's app config (its settings go to the preferences, its "home_config" tiles to the cache)
 * and home config (the home tiles).
 */
public final class HomeConfig {

    /**
     * Holder is initialized only on first access, so INSTANCE is created lazily.
     */
    public static final class Holder {
        public static final HomeConfig INSTANCE = new HomeConfig();
    }

    /** Runs on a worker thread; the callback hears the outcome on the main thread. */
    public void load(Callback callback) {
        // The two requests run one after the other on the calling thread, and each call returns
        // its Response directly.
        Response<String> app = new RequestBuilder<String>(ApiUrls.build("api/index/config")).call();
        Response<String> home = new RequestBuilder<String>(ApiUrls.build("api/index/home")).call();
        // Loading stops only when both requests fail, and the error text then comes from the app
        // config request.
        if (!app.isSuccessful() && !home.isSuccessful()) {
            App.post(() -> callback.error("配置失败: " + app.message()));
            return;
        }
        try {
            if (app.isSuccessful()) {
                JsonObject config = JsonParser.parseString(app.body).getAsJsonObject();
                AccountManager.setConfig(new Gson().fromJson(config, AppConfig.class));
                // A missing "settings" object or a value that is an object makes this throw, and
                // the catch below handles it.
                for (Map.Entry<String, JsonElement> setting : config.getAsJsonObject("settings").entrySet()) Prefs.put(setting.getKey(), setting.getValue().getAsString());
                List<JsonElement> tabs = new ArrayList<>();
                config.getAsJsonArray("home_config").forEach(tabs::add);
                // The tabs go straight into the map, not through Prefs.put, so they stay in memory
                // and never reach SharedPreferences.
                Prefs.cache.put("home_config", tabs);
            }
            if (home.isSuccessful()) UserStore.setHomeConfig(new Gson().fromJson(home.body, HomeData.class));
            App.post(callback::success);
        } catch (RuntimeException e) {
            App.post(() -> callback.error("站点数据不合法"));
        }
    }
}
