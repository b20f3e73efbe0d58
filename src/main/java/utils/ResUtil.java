package utils;

import com.zennovio.android.tv.App;

public class ResUtil {

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }

    /** Cards per home row for a card style: fewer when the pictures are wide. */
    public static int getColumns(bean.Style style) {
        return style.ratio > 1 ? 4 : 5;
    }

    /** Column count of the grids. */
    public static int getColumns() {
        return 5;
    }
}
