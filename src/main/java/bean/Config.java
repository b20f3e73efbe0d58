package bean;

import com.zennovio.android.tv.db.AppDatabase;

import prefs.Prefs;

/** A config source of the config table: its URL and type (0 site, 1 live, 2 image). */
public class Config {

    public String url;
    public int type;
    public long time;

    public static Config ofType(int type) {
        Config config = new Config();
        config.url = "";
        config.type = type;
        return config;
    }

    /** The site config from the "config_url" setting. */
    public static Config getDefault() {
        Config config = ofType(0);
        config.url = Prefs.getString("config_url", "");
        return config;
    }

    /** The config of this URL and type, stored as the latest of its type. */
    public static Config fromUrl(String url, int type) {
        Config config = ofType(type);
        config.url = url;
        config.time = System.currentTimeMillis();
        AppDatabase.get().getConfigDao().save(config);
        return config;
    }

    public String getUrl() {
        return url;
    }
}
