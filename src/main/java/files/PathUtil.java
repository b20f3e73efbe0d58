package files;

import com.zennovio.android.tv.App;

import java.io.File;

public class PathUtil {

    /** A file of the app's external cache, where downloads go. */
    public static File file(String name) {
        return new File(App.instance.getExternalCacheDir(), name);
    }
}
