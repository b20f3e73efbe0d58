/*
 * Plays a cast entry once the site config load it was passed to succeeds. success stamps the
 * history entry with the current config id and opens the video screen for it; error only shows the
 * message.
 */
package home;

import bean.History;

import callback.Callback;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import config.SiteConfig;

import event.CastEvent;

import utils.ToastUtil;

/** The site of a cast loaded as home: the cast entry plays. */
public final class CastCallback extends Callback {

    public final HomeActivity activity;
    public final CastEvent event;

    public CastCallback(HomeActivity activity, CastEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void success() {
        History item = event.history;
        // Keeps the entry's own time while moving it under the current config's cid.
        item.update(SiteConfig.getCid(), item.getTime());
        VideoActivity.cast(activity, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic(), null, true, true, false);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
