package app.ui.handlers;

import callback.Callback;

import com.zennovio.android.tv.ui.activity.LiveActivity;

import utils.ToastUtil;

public final class LiveStopHandler extends Callback {

    public final LiveActivity activity;

    /**
     * Messages passed to error are shown as a toast; success hands control back to the activity through
     * onCheckPassed.
     */
    public LiveStopHandler(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void success() {
        activity.onCheckPassed();
    }
}
