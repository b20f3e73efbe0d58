/*
 * Finishes the home screen after the site config load. Both outcomes hide the splash and reset the
 * focus. Success loads the rows and history, and error shows the message along with the progress
 * layout.
 */
package home;

import android.view.View;

import callback.Callback;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import utils.ToastUtil;

/** The site config loaded: the splash goes, the home rows and history load, the focus resets. */
public final class SiteCallback extends Callback {

    public final HomeActivity activity;

    public SiteCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        activity.binding.flSplash.setVisibility(View.GONE);
        activity.refreshHome();
        activity.getHistory(true);
        // Focus resets last, after the rows and history have been requested.
        HomeActivity.resetFocus(activity);
    }

    @Override
    public void error(String msg) {
        activity.binding.flSplash.setVisibility(View.GONE);
        activity.binding.progressLayout.show(1);
        ToastUtil.show(msg);
        HomeActivity.resetFocus(activity);
    }
}
