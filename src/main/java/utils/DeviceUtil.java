package utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /** True unless the device is a TV. */
    public static boolean isMobile(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
