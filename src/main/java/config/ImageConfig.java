package config;

import android.graphics.drawable.Drawable;

import bean.Config;

import callback.Callback;
/** The image (wallpaper) config, and the check of a stored splash image. */
public final class ImageConfig {

    public static final class Holder {
        public static final ImageConfig INSTANCE = new ImageConfig();
    }

    public Config config;
    public Callback callback;

    public void setConfig(Config config) {
        this.config = config;
    }

    /** Throws when the stored image could not be decoded. */
    public static void check(Drawable drawable) {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) throw new IllegalStateException("bad image");
    }
}
