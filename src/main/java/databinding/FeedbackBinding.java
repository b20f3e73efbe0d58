/*
 * Holds the root and four views of an included layout in final fields; ActivityMoreBinding keeps
 * one in its feedback field, and getRoot returns the LinearLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the included feedback layout. */
public final class FeedbackBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView aboutPic;
    public final TextView page;
    public final TextView qqGroup;
    public final TextView weibo;

    public FeedbackBinding(LinearLayout root, ImageView aboutPic, TextView page, TextView qqGroup, TextView weibo) {
        this.root = root;
        this.aboutPic = aboutPic;
        this.page = page;
        this.qqGroup = qqGroup;
        this.weibo = weibo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
