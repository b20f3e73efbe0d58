package shortcut;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import app.ui.handlers.ScriptInvoker;
import dialog.AppDialog;

/** Kind 1: an empty shortcut slot opens the app list; the pick is saved under key and shown in icon and label. */
public final class AddShortcutListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String key;
    public final ImageView icon;
    public final TextView label;
    public final int kind;

    public AddShortcutListener(HomeActivity activity, String key, ImageView icon, TextView label, int kind) {
        this.activity = activity;
        this.key = key;
        this.icon = icon;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new AppDialog(activity, new ScriptInvoker(activity, key, icon, label)).show();
    }
}
