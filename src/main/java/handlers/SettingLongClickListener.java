/*
 * Opens the system captioning settings on a long press; kind is stored, but onLongClick starts the
 * same intent for any kind.
 */
package handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

/** Long-press on the caption row (kind 2) opens the system captioning settings. */
public final class SettingLongClickListener implements View.OnLongClickListener {

    public final SettingPlayerActivity activity;
    public final int kind;

    public SettingLongClickListener(SettingPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
        // Returning true consumes the long press.
        return true;
    }
}
