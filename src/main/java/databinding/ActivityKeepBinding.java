/*
 * Inflates the keep layout and wraps its top bar and list together with an int kind that each
 * screen sharing the layout passes in. inflate builds the views and finds the two children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

import lgtv.lvdoui.top.R;

/** Binding of activity_keep.xml, a top bar over a grid; the list screens share it, each with its kind. */
public final class ActivityKeepBinding implements ViewBinding {

    public final LinearLayout root;
    public final CustomTopBar actionBar;
    public final RecyclerView recycler;
    public final int kind;

    public ActivityKeepBinding(LinearLayout root, CustomTopBar actionBar, RecyclerView recycler, int kind) {
        this.root = root;
        this.actionBar = actionBar;
        this.recycler = recycler;
        this.kind = kind;
    }

    /**
     * With a null parent, the layout params written on the XML root are not applied until the
     * caller adds the view somewhere. findChildViewById gives null for a missing id, and the casts
     * pass that null through.
     */
    public static ActivityKeepBinding inflate(LayoutInflater inflater, int kind) {
        View view = inflater.inflate(R.layout.activity_keep, null, false);
        return new ActivityKeepBinding((LinearLayout) view, (CustomTopBar) ViewBindings.findChildViewById(view, R.id.actionBar), (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler), kind);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
