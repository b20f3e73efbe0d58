package utils;

import android.content.Intent;
import android.net.Uri;

import com.zennovio.android.tv.App;

import java.io.File;

public class FileUtil {

    /** The stored image of this id (999: the splash). */
    public static File getImageFile(int id) {
        return new File(App.instance.getFilesDir(), "image_" + id);
    }

    /** Opens the file with the app that views its type (a package file: the installer). */
    public static void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), file.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        App.instance.startActivity(intent);
    }
}
