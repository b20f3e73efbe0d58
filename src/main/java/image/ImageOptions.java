/*
 * Holds image display options; defaults returns a fresh instance with center-crop scaling.
 */
package image;

import android.widget.ImageView;

public class ImageOptions {

    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public static ImageOptions defaults() {
        return new ImageOptions();
    }
}
