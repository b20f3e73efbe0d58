/*
 * Opens one of two settings screens by kind: 0 starts the app's SettingActivity by class, and any
 * other value starts the system settings.
 */
package app.ui.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.SettingActivity;

/** Opens the app settings or the system settings from MoreActivity. */
public final class MoreSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final MoreActivity activity;

    public MoreSettingsClickListener(MoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                // An implicit intent built from the ACTION_SETTINGS action, so the system resolves
                // which settings screen handles it.
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }
}
