/*
 * Handles player setting rows by kind; every branch stores a preference or passes a value to the
 * activity, and rows refresh their text through the activity's binding.
 */
package handlers;

import android.view.View;

import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

import prefs.Prefs;
import prefs.Setting;

/** Player setting rows, by kind: 0 http stack, 1 buffer size (1..15, round), 2 system caption style. */
public final class ToggleClickListener implements View.OnClickListener {

    public final SettingPlayerActivity activity;
    public final int kind;

    public ToggleClickListener(SettingPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Cycles through the activity's http options and wraps to the first after the
                // last.
                int http = (Setting.getHttp() + 1) % activity.httpOptions.length;
                Prefs.put("exo_http", http);
                activity.binding.httpText.setText(activity.httpOptions[http]);
                break;
            }
            case 1:
                // Clamps the stored value to 1..15, then steps it by one with wrap: 1 becomes 2,
                // 15 becomes 15%15+1 = 1, and an unset 0 clamps to 1 and becomes 2.
                activity.onBufferSizeChanged(Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15) % 15 + 1);
                break;
            default:
                Prefs.put("caption", !Setting.isCaption());
                // Shows index 1 of the caption options when captions are on, and index 0 when they
                // are off.
                activity.binding.captionText.setText(activity.captionOptions[Setting.isCaption() ? 1 : 0]);
                break;
        }
    }
}
