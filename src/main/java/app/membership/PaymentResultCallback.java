/*
 * Handles each payment-status poll response for MembershipDialog. A body equal to "5000" hides the
 * QR and shows the expired notice. JSON with code 1 stops polling, shows a toast and notifies
 * payHandler. Any other code, a JSON parse failure or a request error schedules the next poll
 * through resetPollTimer.
 */
package app.membership;

import android.util.Log;
import android.view.View;

import com.zennovio.android.tv.App;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import payment.Pay;
import utils.AccountRequest;
import utils.ToastUtil;

/**
 * 数据监听
 */
public final class PaymentResultCallback implements AccountRequest.Callback {

    public final MembershipDialog dialog;

    public PaymentResultCallback(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String statusJson) {
        Log.d("OpenMembershipDialog", "periodicInterfaceRequest: " + statusJson);
        // This branch does not call resetPollTimer, so no further poll is scheduled from here.
        if (Objects.equals(statusJson, "5000")) {
            dialog.qrCodeView.setVisibility(View.GONE);
            dialog.amountText.setText("PS: 二维码已过期");
            dialog.tipText.setVisibility(View.VISIBLE);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(statusJson);
                if (jsonObject.getInt("code") == 1) {
                    App.removeCallbacks(dialog.pollTask);
                    ToastUtil.show("支付完成");
                    ((Pay) dialog.payHandler).onSuccess();
                    //停止轮询
                } else {
                    dialog.resetPollTimer();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dialog.resetPollTimer();
            }
        }
    }

    @Override
    public void onError(String error) {
        dialog.resetPollTimer();
    }

}
