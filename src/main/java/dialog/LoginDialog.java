/*
 * Builds a small form in code and sends the typed name and password through AccountRequest, with
 * itself as the reply handler. It reads the reply as JSON. A code of 1 makes it take data.token,
 * save it in Prefs, close the dialog and pass the token on. Any other code, a parse error or a
 * request error instead shows a toast and calls the error callback, and the dialog stays open.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import lgtv.lvdoui.top.R;

import prefs.Prefs;

import utils.AccountRequest;
import utils.ToastUtil;

/**
 * Account login: the backend checks user name and password; a login stores the new "user_token".
 */
public class LoginDialog extends Dialog implements AccountRequest.Callback {

    public interface Callback {
        void error();

        void success(String token);
    }

    public final Callback callback;
    public final EditText username;
    public final EditText password;
    public final Button login;
    public String token;

    public LoginDialog(Activity activity, Callback callback) {
        super(activity, R.style.CustomDialogStyleDim);
        this.callback = callback;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is in pixels, not dp.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(username = new EditText(activity));
        layout.addView(password = new EditText(activity));
        layout.addView(login = new Button(activity));
        username.setHint(R.string.login_username);
        password.setHint(R.string.login_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        login.setText(R.string.login);
        login.setOnClickListener(v -> new AccountRequest().login(username.getText().toString(), password.getText().toString(), this));
        setContentView(layout);
    }

    /** The token held until a login replaces it; cancelable lets back close the dialog. */
    public void setup(String token, boolean cancelable) {
        // Kept until a successful login overwrites it.
        this.token = token;
        setCancelable(cancelable);
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject json = new JSONObject(body);
            // optInt gives 0 when code is missing or not a number, so a reply such as
            // {"msg":"bad"} counts as failure and shows "bad".
            if (json.optInt("code") == 1) {
                // getJSONObject and getString throw if data or token is missing, which lands in
                // the catch and counts as failure.
                token = json.getJSONObject("data").getString("token");
                Prefs.put("user_token", token);
                dismiss();
                callback.success(token);
                // Returning here skips the error callback below.
                return;
            }
            ToastUtil.show(json.optString("msg"));
        } catch (JSONException e) {
            ToastUtil.show(e.getMessage());
        }
        callback.error();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        callback.error();
    }
}
