package handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.ui.activity.VipActivity;

/**
 * Scroll listener of the VIP plan list; scrolling needs no action of its own.
 */
public final class VipScrollListener extends RecyclerView.OnScrollListener {

    public final VipActivity activity;

    public VipScrollListener(VipActivity activity) {
        this.activity = activity;
    }
}
