package handlers;

import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.VipActivity;

import bean.UserInfo;

import utils.AccountManager;
import utils.AccountRequest;

/**
 * The VIP screen's user refresh: code 1 stores the user; the user row is shown either way.
 */
public final class UserInfoCallback implements AccountRequest.Callback {

    public final VipActivity activity;

    public UserInfoCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        UserInfo info = new Gson().fromJson(body, UserInfo.class);
        if (info != null && info.getCode() == 1) AccountManager.setUser(info);
        VipActivity.showUserInfo(activity);
    }

    @Override
    public void onError(String message) {
        VipActivity.showUserInfo(activity);
    }
}
