/*
 * Receives a cover image load for the video screen. On success the drawable becomes default
 * artwork on the player view and the video view. When Setting.getFlag() is nonzero and the control
 * cover is hidden, the cover is also shown with the same drawable. On failure the error drawable
 * is set as artwork and the cover and background are cleared. Both paths end with onArtworkReady.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import prefs.Setting;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import image.ImageTarget;

/** Image target that applies the loaded cover as player artwork. */
public final class VideoArtworkTarget extends ImageTarget<android.graphics.drawable.Drawable> {

    public final VideoActivity activity;

    public VideoArtworkTarget(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource) {
        activity.getPlayerView().setDefaultArtwork(resource);
        activity.binding.videoView.setDefaultArtwork(resource);
        VideoActivity activity = this.activity;
        if (Setting.getFlag() != 0) {
            // Only a hidden cover is filled in, so a cover that is already visible keeps its
            // current image.
            if (!activity.isVisible(activity.binding.control.cover)) {
                activity.binding.control.cover.setVisibility(View.VISIBLE);
                activity.binding.control.cover.setImageDrawable(resource);
            }
        }
        this.activity.onArtworkReady();
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {}

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
        activity.getPlayerView().setDefaultArtwork(errorDrawable);
        activity.binding.videoView.setDefaultArtwork(errorDrawable);
        // Cover and background are cleared on failure, so no image from an earlier load stays on
        // screen.
        activity.clearCover();
        activity.clearBackground();
        activity.onArtworkReady();
    }
}
