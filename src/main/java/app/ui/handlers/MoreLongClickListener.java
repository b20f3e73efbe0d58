/*
 * A long-press handler that, by kind, either logs out with the stored token (kind 1, the activity
 * must be MoreActivity) or reloads the VIP user info (kind 2, the activity must be VipActivity).
 * Any other kind does nothing. Each kind casts the activity, so the activity and the kind must
 * match.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.zennovio.android.tv.ui.activity.LogoutCallback;
import com.zennovio.android.tv.ui.activity.MoreActivity;

import prefs.Prefs;

import utils.AccountRequest;

/**
 * Long-press actions of the account rows, chosen by kind.
 */
public final class MoreLongClickListener implements View.OnLongClickListener {

    public final Activity activity;
    public final int kind;

    public MoreLongClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 1:
                // The token is read at press time, and the empty default is passed when none is
                // stored.
                new AccountRequest().logout(Prefs.getString("user_token", ""), new LogoutCallback((MoreActivity) activity));
                break;
            case 2:
                com.zennovio.android.tv.ui.activity.VipActivity.requestUserInfo((com.zennovio.android.tv.ui.activity.VipActivity) activity, prefs.PrefUtil.getString("user_token", ""));
                break;
            default:
                break;
        }
        // Returns true for every kind, so the press is always consumed and no click follows it.
        return true;
    }
}
