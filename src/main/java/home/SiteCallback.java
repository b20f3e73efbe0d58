package home;

import android.view.View;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.ui.activity.HomeActivity;

import utils.ToastUtil;

/** The site config loaded: the splash goes, the home rows and history load, the focus resets. */
public final class SiteCallback extends e_2 {

    public final HomeActivity activity;

    public SiteCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void D0() {
        activity.binding.flSplash.setVisibility(View.GONE);
        activity.refreshHome();
        activity.getHistory(true);
        HomeActivity.resetFocus(activity);
    }

    @Override
    public void u(String msg) {
        activity.binding.flSplash.setVisibility(View.GONE);
        activity.binding.progressLayout.show(1);
        ToastUtil.show(msg);
        HomeActivity.resetFocus(activity);
    }
}
