/*
 * Handles clicks on player setting rows, chosen by kind. Kind 0 opens a dialog to edit the user
 * agent and hands the text to the activity. Kinds 1 and 2 write preferences directly and refresh
 * the row text through the activity's binding. Any other kind steps the subtitle size through the
 * activity.
 */
package handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

import lgtv.lvdoui.top.R;

import prefs.Prefs;
import prefs.Setting;

/** Player setting rows, by kind: 0 user agent, 1 cover flag, 2 tunneling, 3 subtitle size. */
public final class OptionClickListener implements View.OnClickListener {

    public final SettingPlayerActivity activity;
    public final int kind;

    public OptionClickListener(SettingPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                EditText input = new EditText(activity);
                input.setText(Setting.getUa());
                new AlertDialog.Builder(activity).setTitle(R.string.player_ua).setView(input)
                        .setPositiveButton(R.string.dialog_ok, (d, which) -> activity.onUserAgentChanged(input.getText().toString())).show();
                break;
            }
            case 1: {
                // Cycles through the activity's flag options: with 3 options, flag 2 becomes
                // (2+1)%3 = 0, wrapping to the first.
                int flag = (Setting.getFlag() + 1) % activity.flagOptions.length;
                Prefs.put("flag", flag);
                activity.binding.flagText.setText(activity.flagOptions[flag]);
                break;
            }
            case 2:
                Prefs.put("exo_tunnel", !Setting.isTunnel());
                // The text is read back from Setting after the write, so it shows the value just
                // stored.
                activity.binding.tunnelText.setText(Setting.isTunnel() ? R.string.setting_on : R.string.setting_off);
                break;
            default: {
                // Steps the size by 2 and wraps to 12 at 30: 28 becomes 30, 30 becomes 12, and any
                // size above 30 also resets to 12.
                activity.onSubtitleSizeChanged(Setting.getSubtitleSize() >= 30 ? 12 : Setting.getSubtitleSize() + 2);
                break;
            }
        }
    }
}
