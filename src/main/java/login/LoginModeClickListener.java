package login;

import android.view.View;

import com.zennovio.android.tv.ui.activity.VipActivity;

import dialog.LoginDialog;

import prefs.PrefUtil;

/**
 * The VIP screen's user row (kind 1): opens the login dialog, whose login refreshes the user shown;
 * login mode "4" (the device logs in by its mark code) has no account login.
 */
public final class LoginModeClickListener implements View.OnClickListener, LoginDialog.Callback {

    public final VipActivity activity;
    public final String loginMode;
    public final int kind;

    public LoginModeClickListener(VipActivity activity, String loginMode, int kind) {
        this.activity = activity;
        this.loginMode = loginMode;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (loginMode.equals("4")) return;
        LoginDialog dialog = new LoginDialog(activity, this);
        dialog.setup(PrefUtil.getString("user_token", ""), true);
        dialog.show();
    }

    @Override
    public void error() {
    }

    @Override
    public void success(String token) {
        VipActivity.requestUserInfo(activity, token);
    }
}
