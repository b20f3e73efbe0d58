package config;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.App;

import java.io.File;

/** Work on the app's stored data, chosen by kind: 7 empties the cache, then tells the callback. */
public final class ConfigTask implements Runnable {

    public final e_2 callback;
    public final int kind;

    public ConfigTask(e_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        File[] files = App.instance.getCacheDir().listFiles();
        if (files != null) for (File file : files) file.delete();
        App.post(callback::D0);
    }
}
