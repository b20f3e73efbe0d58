/*
 * Parses the user info response with Gson and updates the account state. Code 1 stores the user
 * and sets the VIP label from the login state. Code 401 clears the stored user, and any other code
 * leaves it unchanged. Every successful response is logged, and errors are logged and shown as a
 * toast.
 */
package app.ui.handlers;

import android.util.Log;

import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.MoreActivity;

import bean.UserInfo;
import utils.AccountManager;
import utils.AccountRequest;
import utils.ToastUtil;

/** Stores the refreshed user information and updates the VIP label. */
public final class UserInfoCallback implements AccountRequest.Callback {

    public final MoreActivity activity;

    public UserInfoCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        UserInfo info = new Gson().fromJson(resp, UserInfo.class);
        // Gson's fromJson returns null for an empty body, which the null checks cover.
        if (info != null && info.getCode() == 1) {
            AccountManager.setUser(info);
            // The label is chosen by calling isLoggedIn after setUser, so it reflects the user
            // just stored.
            activity.binding.tvUserVip.setText(AccountManager.isLoggedIn() ? "会员中心" : "您未登录");
        } else if (info != null && info.getCode() == 401) {
            AccountManager.setUser(null);
        }
        Log.d("UserActivity", "刷新用户数据: " + resp);
    }

    @Override
    public void onError(String message) {
        Log.d("UserActivity", "error: " + message);
        ToastUtil.show(message);
    }
}
