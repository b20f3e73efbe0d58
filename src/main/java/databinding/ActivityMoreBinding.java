/*
 * Holds the more screen's views in final fields that only the constructor sets. It includes a
 * nested FeedbackBinding for an included layout, and getRoot returns the RelativeLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

/** Views of activity_more. */
public final class ActivityMoreBinding implements ViewBinding {

    public final RelativeLayout root;
    public final CustomTopBar actionBar;
    public final TextView brand;
    public final TextView deviceId;
    public final FrameLayout essential;
    /**
     * A nested binding, not a view: reach its views through its root and its own fields.
     */
    public final FeedbackBinding feedback;
    public final TextView model;
    public final FrameLayout setting;
    public final FrameLayout sysSettings;
    public final TextView tvUserVip;
    public final FrameLayout update;
    public final TextView versionText;

    /**
     * After root and actionBar the parameters run in alphabetical order; they are copied without
     * checks.
     */
    public ActivityMoreBinding(RelativeLayout root, CustomTopBar actionBar, TextView brand, TextView deviceId, FrameLayout essential,
                               FeedbackBinding feedback, TextView model, FrameLayout setting, FrameLayout sysSettings,
                               TextView tvUserVip, FrameLayout update, TextView versionText) {
        this.root = root;
        this.actionBar = actionBar;
        this.brand = brand;
        this.deviceId = deviceId;
        this.essential = essential;
        this.feedback = feedback;
        this.model = model;
        this.setting = setting;
        this.sysSettings = sysSettings;
        this.tvUserVip = tvUserVip;
        this.update = update;
        this.versionText = versionText;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
