package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;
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
        root = (FrameLayout) inflater.inflate(R.layout.activity_video, null, false);
        videoView = (PlayerView) f_2.b0(root, R.id.videoView);
        stateLayout = (StateLayout) f_2.b0(root, R.id.stateLayout);
        widget = new Widget(f_2.b0(root, R.id.widget));
        control = new Control(f_2.b0(root, R.id.control));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static final class Widget {

        public final TextView name;
        public final TextView status;
        public final View keep;

        Widget(View view) {
            name = (TextView) f_2.b0(view, R.id.name);
            status = (TextView) f_2.b0(view, R.id.status);
            keep = f_2.b0(view, R.id.keep);
        }
    }

    public static final class Control {

        public final ImageView cover;
        public final TextView status;

        Control(View view) {
            cover = (ImageView) f_2.b0(view, R.id.cover);
            status = (TextView) f_2.b0(view, R.id.status);
        }
    }
}
