/*
 * Handles the More screen's top buttons by kind. Kind 0 resets the shared ActionManager holder
 * instance and starts it against the activity. Every other kind opens the VIP screen when an
 * account is logged in, and otherwise shows a login dialog.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;

import dialog.LoginDialog;
import manager.ActionManager;
import utils.AccountManager;

/** Shared click listener for the More-settings top-menu buttons. */
public final class MoreClickListener implements View.OnClickListener {

    public final int kind;
    public final MoreActivity activity;

    public MoreClickListener(MoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final ActionManager dialog = ActionManager.Holder.INSTANCE;
                // The instance comes from a shared holder, so it is reset before each start.
                dialog.reset();
                dialog.start(activity);
                break;
            }
            default: {
                if (AccountManager.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, VipActivity.class));
                } else {
                    LoginDialog dialog = new LoginDialog(activity, new LoginDialogCallback(activity));
                    // setup receives the activity's current token and true before show; a
                    // successful login is then handled by LoginDialogCallback.
                    dialog.setup(activity.token, true);
                    dialog.show();
                }
                break;
            }
        }
    }
}
