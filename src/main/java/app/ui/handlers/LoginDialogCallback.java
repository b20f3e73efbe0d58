package app.ui.handlers;

import com.zennovio.android.tv.ui.activity.MoreActivity;

import dialog.LoginDialog;
import utils.AccountRequest;

/** Refreshes the user information with the token returned by the login dialog. */
public final class LoginDialogCallback implements LoginDialog.Callback {

    public final MoreActivity activity;

    public LoginDialogCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error() {}

    @Override
    public void success(String token) {
        // A new AccountRequest is created for each successful login.
        new AccountRequest().getUserInfo(token, new UserInfoCallback(activity));
    }
}
