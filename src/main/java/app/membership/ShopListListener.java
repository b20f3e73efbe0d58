/*
 * Scales a focused shop-list row up and an unfocused one back with a bounce animation. When focus
 * lands on a row that holds an item, polling stops and the tip text replaces the QR image, so the
 * code for a previous plan is not left on screen. Clicks go through the ItemClickListener that
 * MembershipDialog sets on the adapter, not through this listener.
 */
package app.membership;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.zennovio.android.tv.App;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import bean.ShopItem;

/**
 * 购买列表焦点监听
 */
public final class ShopListListener implements TvRecyclerView.OnItemListener {
    public final MembershipDialog dialog;

    public ShopListListener(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(300).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f)
                .setDuration(300).setInterpolator(new BounceInterpolator()).start();
        // getItem returns null for a position outside the data, and then focus changes only the
        // animation.
        ShopItem allBean = dialog.shopAdapter.getItem(position);
        if (allBean != null) {
            App.removeCallbacks(dialog.pollTask);
            dialog.qrCodeView.setVisibility(View.GONE);
            dialog.tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
