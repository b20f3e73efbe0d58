package config;

import bean.Config;
import bean.Site;

import callback.Callback;

import com.zennovio.android.tv.App;

import common.Factory;

import java.util.ArrayList;
import java.util.List;

import misc.Provider;

import runner.Job;

/** The site config from the "config_url" setting: its sites and the home site. */
public final class SiteConfig {

    public static final class Holder {
        public static final SiteConfig INSTANCE = new SiteConfig();
    }

    public Site active;
    public Object selected, pending, latest;
    public Config config;
    public List<Site> items = new ArrayList<>();
    public List<Object> entries, records, extras, groups;
    public Factory factory;
    public Provider provider;
    public TextLoader loader;
    public boolean ready;

    /** The id of the loaded config, which history entries belong to. */
    public static int getCid() {
        Config config = Holder.INSTANCE.config;
        return config == null ? 0 : config.getUrl().hashCode();
    }

    /** Loads the config again and makes the site of this key the home. */
    public static void load(String key, Callback callback) {
        SiteConfig siteConfig = Holder.INSTANCE;
        App.execute(new Job(siteConfig, new Callback() {
            @Override
            public void success() {
                Site site = siteConfig.getSite(key);
                if (site.isEmpty()) {
                    callback.error("站点不存在: " + key);
                } else {
                    siteConfig.setHome(site);
                    callback.success();
                }
            }

            @Override
            public void error(String msg) {
                callback.error(msg);
            }
        }, 18));
    }

    /** Runs on a worker thread; the callback hears the outcome on the main thread. */
    public void load(Callback callback) {
        try {
            String url = config.getUrl();
            items = factory.create(loader.load(url), url);
            active = provider.get(items, getKey());
            ready = true;
            App.post(callback::success);
        } catch (Exception e) {
            App.post(() -> callback.error("站点数据不合法"));
        }
    }

    public Site getSite(String key) {
        for (Site site : items) if (site.getKey().equals(key)) return site;
        return new Site();
    }

    public Site getHome() {
        return active == null ? new Site() : active;
    }

    public void setHome(Site site) {
        active = site;
    }

    public String getKey() {
        return getHome().getKey();
    }

    public void clear() {
        active = null;
        items = new ArrayList<>();
        ready = false;
    }
}
