package app.ui.handlers;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AccountRequest;
import utils.ToastUtil;

/** code==1 on a VIP upgrade finishes the purchase flow. */
public final class VipUpgradeCallback implements AccountRequest.Callback {

    public final VipActivity activity;

    public VipUpgradeCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            int code = json.getInt("code");
            // Only code 1 acts: it refreshes the user info and stops the payment poll. Other
            // codes are silently ignored.
            if (code == 1) {
                VipActivity.requestUserInfo(activity, activity.userToken);
                ToastUtil.show("升级成功~");
                App.removeCallbacks(activity.pollRunnable);
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
            // A malformed response shows the JSON parser's message as a toast.
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show("请求服务器失败~");
    }
}
