// Stand-in for androidx.media3 PlayerView (not on Maven Central): decodes no video, shows the default artwork.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {

    private final ImageView artwork;
    public Uri uri;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(artwork = new ImageView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultArtwork(Drawable drawable) {
        artwork.setImageDrawable(drawable);
    }

    /** Takes the stream to play; the stand-in keeps it and decodes nothing. */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }
}
