/*
 * Shows text as a short toast from the application instance.
 */
package utils;

import android.widget.Toast;

import com.zennovio.android.tv.App;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
