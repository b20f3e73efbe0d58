package utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

/**
 * Crops a loaded image to its view; a failed one is centred instead.
 */
public class ImageListener implements RequestListener {

    public final ImageView view;

    public ImageListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onLoadFailed() {
        view.setScaleType(ImageView.ScaleType.CENTER);
    }
}
