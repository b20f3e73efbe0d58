/*
 * Handles the JSON reply of a logout request for a MoreActivity and updates that screen's member
 * label. A reply whose code is 1 clears the stored user. Any other reply shows its msg. A missing
 * or empty msg, or JSON that fails to parse, ends in the generic failure toast.
 */
package com.zennovio.android.tv.ui.activity;

import utils.AccountManager;
import utils.AccountRequest;
import utils.ToastUtil;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogoutCallback implements AccountRequest.Callback {

    public final MoreActivity activity;

    public LogoutCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("code");
            if (responseCode == 1) {
                AccountManager.setUser(null);
                ToastUtil.show("您已退出登录~");
                // The label is recomputed from AccountManager rather than set to a fixed text, so
                // it follows whatever isLoggedIn reports after setUser(null).
                String userVipText = AccountManager.isLoggedIn() ? "会员中心" : "您未登录";
                activity.binding.tvUserVip.setText(userVipText);
                return;
            }
            if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                ToastUtil.show(jsonObject.getString("msg"));
                return;
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
        }
        ToastUtil.show("退出登录失败~未知错误");
    }

    @Override
    public final void onError(String msg) {
        ToastUtil.show(msg);
    }
}
