package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zennovio.android.tv.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one preference store. Plain values go to SharedPreferences as they are, other objects
 * as Gson JSON. {@link #values} mirrors what is stored; {@link #cache} is the same map, where
 * loaded config also keeps objects that are not written to disk.
 */
public class Prefs {

    public static final Map<String, Object> values = new HashMap<>();
    public static final Map<String, Object> cache = values;

    /**
     * Reads what is stored; the app calls it once at start.
     */
    public static void load() {
        values.clear();
        values.putAll(prefs().getAll());
    }

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean has(String key) {
        return values.containsKey(key);
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        if (value == null) return defaultValue;
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) return (T) value;
        String text = String.valueOf(value);
        if (defaultValue instanceof String) return (T) text;
        return (T) new Gson().fromJson(text, defaultValue.getClass());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            values.remove(key);
            editor.remove(key);
        } else {
            values.put(key, value);
            if (value instanceof String) editor.putString(key, (String) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }
}
