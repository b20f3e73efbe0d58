/*
 * Handles each reply of the payment status poll on the VIP screen. A body equal to the string 5000
 * shows the expired tip and layout and returns without reposting, so polling stops. A JSON reply
 * with code 1 loads the service image, refreshes user info with the activity's token, cancels the
 * pending poll, hides the expired, pay and upgrade layouts and shows a toast. Any other code, an
 * unparsable body or a request error reposts pollRunnable after 2000 ms.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AccountRequest;
import utils.ToastUtil;

/**
 * Handles the payment status poll. Reports "支付完成" when the backend sees
 * the order paid (code == 1); otherwise schedules the next poll.
 */
public final class VipPollCallback implements AccountRequest.Callback {

    public final VipActivity activity;

    public VipPollCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resp) {
        Log.d("VipActivity", "periodicInterfaceRequest: " + resp);
        if (Objects.equals(resp, "5000")) {
            activity.binding.qrTip.setText("二维码已过期");
            activity.binding.expiredLayout.setVisibility(View.VISIBLE);
            return;
        }

        try {
            JSONObject json = new JSONObject(resp);
            int code = json.getInt("code");
            if (code == 1) {
                activity.loadServiceImage();
                VipActivity.requestUserInfo(activity, activity.userToken);

                // Removing the queued poll here keeps it from running again once the order is
                // paid.
                App.removeCallbacks(activity.pollRunnable);
                activity.binding.expiredLayout.setVisibility(View.GONE);
                activity.binding.payLayout.setVisibility(View.GONE);
                if (activity.binding.upgradeLayout.getVisibility() == View.VISIBLE) {
                    activity.binding.upgradeLayout.setVisibility(View.GONE);
                }
                ToastUtil.show("支付完成");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removing before posting leaves at most one pending run of pollRunnable, so repeated
        // replies don't stack polls.
        App.removeCallbacks(activity.pollRunnable);
        App.post(activity.pollRunnable, 2000);
    }

    @Override
    public void onError(String message) {
        App.removeCallbacks(activity.pollRunnable);
        App.post(activity.pollRunnable, 2000);
    }
}
