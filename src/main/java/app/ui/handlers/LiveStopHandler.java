package app.ui.handlers;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.ui.activity.LiveActivity;

import utils.ToastUtil;

public final class LiveStopHandler extends e_2 {

    public final LiveActivity activity;

    /**
     * Messages passed to u are shown as a toast; D0 hands control back to the activity through
     * onCheckPassed.
     */
    public LiveStopHandler(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void D0() {
        activity.onCheckPassed();
    }
}
