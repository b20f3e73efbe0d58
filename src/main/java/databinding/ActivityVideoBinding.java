/*
 * Inflates the video layout in its constructor and looks its views up by id. The overlay is split
 * into two holders, Widget and Control, and each one searches only below its own container.
 * Because findChildViewById looks only under the view it is given, the status id can appear in
 * both containers and each holder still gets its own view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovio.android.tv.ui.custom.StateLayout;

import lgtv.lvdoui.top.R;

/** Binding of activity_video.xml: the player view, its loading state, the top widget and the bottom control. */
public final class ActivityVideoBinding implements ViewBinding {

    public final FrameLayout root;
    public final PlayerView videoView;
    public final StateLayout stateLayout;
    public final Widget widget;
    public final Control control;

    public ActivityVideoBinding(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches root itself, for example through
        // setContentView.
        root = (FrameLayout) inflater.inflate(R.layout.activity_video, null, false);
        videoView = (PlayerView) ViewBindings.findChildViewById(root, R.id.videoView);
        stateLayout = (StateLayout) ViewBindings.findChildViewById(root, R.id.stateLayout);
        widget = new Widget(ViewBindings.findChildViewById(root, R.id.widget));
        control = new Control(ViewBindings.findChildViewById(root, R.id.control));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static final class Widget {

        public final TextView name;
        public final TextView status;
        public final View keep;

        /**
         * Package-private: only the enclosing binding builds it, from the view found under
         * R.id.widget.
         */
        Widget(View view) {
            name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
            keep = ViewBindings.findChildViewById(view, R.id.keep);
        }
    }

    public static final class Control {

        public final ImageView cover;
        /**
         * A different view from Widget.status, because it is found under the control container.
         */
        public final TextView status;

        Control(View view) {
            cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
            status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
        }
    }
}
