/*
 * Serves as both click handler and reply callback. A click posts the stored token and the typed
 * card code to the redeem endpoint, and the reply comes back to onSuccess or onError on this same
 * object.
 */
package click;

import android.view.View;

import com.zennovio.android.tv.ui.activity.VipCardActivity;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefUtil;

import request.PostRequest;

import utils.AccountRequest;
import utils.ApiUrls;
import utils.ToastUtil;

/**
 * The card screen's send button (kind 11): redeems the keyed-in card code and shows the backend's reply.
 */
public final class DeleteClickListener implements View.OnClickListener, AccountRequest.Callback {

    public final VipCardActivity activity;
    public final int kind;

    public DeleteClickListener(VipCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // cardInput is read at click time, so the request carries whatever has been typed so far.
        new PostRequest<String>(ApiUrls.build("api/card/redeem")).param("token", PrefUtil.getString("user_token", ""))
                .param("code", activity.cardInput.toString()).execute(new AccountRequest.ApiCallback("api/card/redeem", this));
    }

    @Override
    public void onSuccess(String body) {
        // A reply with a msg field shows that text. A body that is not JSON, or has no msg, lands
        // in the catch and is shown raw, so a body of "ok" shows "ok".
        try {
            ToastUtil.show(new JSONObject(body).getString("msg"));
        } catch (JSONException e) {
            ToastUtil.show(body);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
    }
}
