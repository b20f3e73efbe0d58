/*
 * Receives the result of a cover image load for the live screen. On success the loaded drawable,
 * and on failure the error drawable, is set as default artwork on both the player view and the
 * binding's video view. Either path then calls onArtworkReady, and clearing does nothing.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;

import com.zennovio.android.tv.ui.activity.LiveActivity;

import image.ImageTarget;

/** Image target that applies the loaded live cover as player artwork. */
public final class LiveArtworkTarget extends ImageTarget<android.graphics.drawable.Drawable> {

    public final LiveActivity activity;

    public LiveArtworkTarget(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource) {
        activity.getPlayerView().setDefaultArtwork(resource);
        activity.binding.videoView.setDefaultArtwork(resource);
        // Called on the success path and the failure path alike, so the activity carries on even
        // when no image loaded.
        activity.onArtworkReady();
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {}

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
        activity.getPlayerView().setDefaultArtwork(errorDrawable);
        activity.binding.videoView.setDefaultArtwork(errorDrawable);
        activity.onArtworkReady();
    }
}
