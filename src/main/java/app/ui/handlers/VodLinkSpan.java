/*
 * Clickable text span that, when tapped, opens the VOD screen with the video activity's key and
 * the link it was built with.
 */
package app.ui.handlers;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VideoActivity;
import com.zennovio.android.tv.ui.activity.VodActivity;

import bean.VodLink;

/** ClickableSpan used for VOD detail links. */
public final class VodLinkSpan extends ClickableSpan {

    public final VideoActivity activity;
    public final VodLink site;

    public VodLinkSpan(VideoActivity activity, VodLink site) {
        this.activity = activity;
        this.site = site;
    }

    @Override
    public void onClick(View widget) {
        // getKey is read at click time, not when the span is built.
        VodActivity.start(activity, activity.getKey(), site);
    }
}
