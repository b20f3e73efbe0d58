package home;

import callback.Callback;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;

import utils.ToastUtil;

/** A live config opened from a file: once loaded, the live screen opens. */
public final class LiveCallback extends Callback {

    public final HomeActivity activity;

    public LiveCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        LiveActivity.start(activity);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
