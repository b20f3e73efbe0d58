package home;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;

import utils.ToastUtil;

/** A live config opened from a file: once loaded, the live screen opens. */
public final class LiveCallback extends e_2 {

    public final HomeActivity activity;

    public LiveCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void D0() {
        LiveActivity.start(activity);
    }

    @Override
    public void u(String msg) {
        ToastUtil.show(msg);
    }
}
