/*
 * Opens a membership shortcut from the VIP screen by kind: 0 starts VipCardActivity by class, and
 * any other value opens WebActivity on the page address that ApiUrls.build makes from a fixed
 * path.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VipActivity;
import com.zennovio.android.tv.ui.activity.VipCardActivity;
import com.zennovio.android.tv.ui.activity.WebActivity;

import utils.ApiUrls;

/** Shared click listeners for the VipActivity (membership shortcuts). */
public final class VipClickListener implements View.OnClickListener {

    public final int kind;
    public final VipActivity activity;

    public VipClickListener(VipActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // 会员卡密
                activity.startActivity(new Intent(activity, VipCardActivity.class));
                break;
            default:
                // The full address depends on ApiUrls.build; only the path is fixed here.
                WebActivity.start(activity, ApiUrls.build("/uploads/tvbox/about.html"));
                break;
        }
    }
}
