package utils;

import com.zennovio.android.tv.App;

public class ResUtil {

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }
}
