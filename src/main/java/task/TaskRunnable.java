/*
 * Runs background work chosen by kind and reports back through the callback via App.post; only
 * kind 7 is handled, writing a settings backup.
 */
package task;

import android.os.Environment;

import callback.Callback;

import com.google.gson.Gson;
import com.zennovio.android.tv.App;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import prefs.Prefs;

/** Worker tasks reporting to a callback on the main thread; kind 7 backs the settings up to storage (account keys left out). */
public final class TaskRunnable implements Runnable {

    public final Callback callback;
    public final int kind;

    public TaskRunnable(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // The copy lets the account keys be removed without touching the stored
                // preferences.
                Map<String, Object> values = new HashMap<>(Prefs.values);
                values.remove("user_token");
                values.remove("user_info");
                try {
                    // Writes the map as UTF-8 JSON to tv_backup.json in the external storage root,
                    // replacing any earlier file there.
                    Files.write(new File(Environment.getExternalStorageDirectory(), "tv_backup.json").toPath(), new Gson().toJson(values).getBytes(StandardCharsets.UTF_8));
                    App.post(callback::success);
                } catch (Exception e) {
                    // Any failure, from storage or serialisation, reaches error as its toString
                    // text.
                    App.post(() -> callback.error(e.toString()));
                }
                break;
        }
    }
}
