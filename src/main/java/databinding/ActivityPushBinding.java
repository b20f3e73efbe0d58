/*
 * Keeps the push screen's root, two TextViews and one ImageView, set once by the constructor;
 * getRoot returns the LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of activity_push. */
public final class ActivityPushBinding implements ViewBinding {

    public final LinearLayout root;
    public final TextView clip;
    public final ImageView code;
    public final TextView info;

    public ActivityPushBinding(LinearLayout root, TextView clip, ImageView code, TextView info) {
        this.root = root;
        this.clip = clip;
        this.code = code;
        this.info = info;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
