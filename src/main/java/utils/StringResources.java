/*
 * Thin lookups of app resources through the App instance: formatted strings and string arrays by
 * id.
 */
package utils;

import com.zennovio.android.tv.App;

public class StringResources {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }
}
