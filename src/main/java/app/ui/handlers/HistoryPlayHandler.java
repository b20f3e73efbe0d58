/*
 * Callback run after a history entry is checked. On success it opens the video player with the
 * entry's key, id, name and picture, then posts history and keep refresh events. On error it shows
 * the message as a toast.
 */
package app.ui.handlers;

import callback.Callback;

import com.zennovio.android.tv.ui.activity.HistoryActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import bean.History;
import event.RefreshEvent;
import utils.ToastUtil;

/** Handler that opens a saved history entry in the video player. */
public final class HistoryPlayHandler extends Callback {

    public final HistoryActivity activity;
    public final History item;

    public HistoryPlayHandler(HistoryActivity activity, History item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void error(String msg) { ToastUtil.show(msg); }

    @Override
    public void success() {
        VideoActivity.start(activity, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
        RefreshEvent.history();
        RefreshEvent.keep();
    }
}
