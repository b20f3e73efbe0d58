package config;

import callback.Callback;

import com.zennovio.android.tv.App;

import java.io.File;

/** Work on the app's stored data, chosen by kind: 7 empties the cache, then tells the callback. */
public final class ConfigTask implements Runnable {

    public final Callback callback;
    public final int kind;

    public ConfigTask(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        File[] files = App.instance.getCacheDir().listFiles();
        if (files != null) for (File file : files) file.delete();
        App.post(callback::success);
    }
}
