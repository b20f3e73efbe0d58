/*
 * Loads images into views through Glide with shared loading and error drawables, and an
 * ImageListener that sets the scale type from the outcome.
 */
package utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennovio.android.tv.App;

import lgtv.lvdoui.top.R;

public class ImgUtil {

    public static String buildUrl(String url) {
        return url;
    }

    public static ImageListener listener(ImageView view) {
        return new ImageListener(view);
    }

    /**
     * Loads url into view; an empty url shows the error image. The text describes the image.
     */
    public static void load(String text, String url, ImageView view) {
        view.setContentDescription(text);
        // A null or empty url skips Glide and shows the error drawable centred, as a failed load
        // would.
        if (TextUtils.isEmpty(url)) {
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(R.drawable.ic_img_error);
        } else {
            Glide.with(App.context).asDrawable().load(buildUrl(url)).error(R.drawable.ic_img_error).placeholder(R.drawable.ic_img_loading).listener(listener(view)).into(view);
        }
    }
}
