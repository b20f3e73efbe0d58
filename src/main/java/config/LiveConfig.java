/*
 * Keeps one shared live config and the channel list parsed from its text. init takes the stored
 * config of type 1, or a new one, and drops any old list; load passes the fetch and parse to
 * App.execute and reports through App.post.
 */
package config;

import bean.Config;

import callback.Callback;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/** The live config: its source and the channels ("name,url") loaded from its m3u or text list. */
public final class LiveConfig {

    public static final class Holder {
        public static final LiveConfig INSTANCE = new LiveConfig();
    }

    public Config config;
    public List<String> current;

    public void init() {
        Config stored = AppDatabase.get().getConfigDao().findByType(1);
        config = stored == null ? Config.ofType(1) : stored;
        current = null;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void clear() {
        config = null;
        current = null;
    }

    public void load(Callback callback) {
        App.execute(() -> {
            try {
                List<String> channels = new ArrayList<>();
                String name = null;
                for (String line : new TextLoader(2).load(config.getUrl()).split("\n")) {
                    line = line.trim();
                    if (line.startsWith("#EXTINF")) {
                        // The name is whatever follows the last comma, e.g. "#EXTINF:-1
                        // group=x,News" gives "News".
                        name = line.substring(line.lastIndexOf(',') + 1);
                    } else if (!line.isEmpty() && !line.startsWith("#") && !line.contains("#genre#")) {
                        if (name != null || line.contains(",")) channels.add(name == null ? line : name + "," + line);
                        name = null;
                    }
                }
                // An empty result counts as failure, so current keeps its earlier list.
                if (channels.isEmpty()) throw new IllegalStateException();
                current = channels;
                App.post(callback::success);
            } catch (Exception e) {
                App.post(() -> callback.error("直播配置加载失败"));
            }
        });
    }
}
