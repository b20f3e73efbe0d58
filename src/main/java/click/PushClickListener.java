/*
 * One click handler for several buttons, where kind chooses both the action and the activity cast
 * it needs. Kind 6 sends the clipboard text to the video screen, 7 opens the tutorial page in the
 * web screen, and 8 removes the last typed card character and refreshes the field. Any other kind
 * does nothing.
 */
package click;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VideoActivity;

/**
 * Click actions of the push and VIP screens, chosen by kind.
 */
public final class PushClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public PushClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                // Only the first clip item is used. coerceToText turns a URI or intent item into
                // text, so a non-text clip still gives a string. An empty clipboard does nothing.
                if (clip != null && clip.getItemCount() > 0) VideoActivity.push(activity, clip.getItemAt(0).coerceToText(activity).toString());
                break;
            }
            case 7:
                com.zennovio.android.tv.ui.activity.WebActivity.start(activity, utils.ApiUrls.build("uploads/tvbox/tutorial.html"));
                break;
            case 8: {
                com.zennovio.android.tv.ui.activity.VipCardActivity card = (com.zennovio.android.tv.ui.activity.VipCardActivity) activity;
                // The guard makes a press on empty input do nothing. The field is then reset from
                // the builder, so "1234" becomes "123".
                if (card.cardInput.length() > 0) card.cardInput.deleteCharAt(card.cardInput.length() - 1);
                card.binding.cardEditText.setText(card.cardInput);
                break;
            }
            default:
                break;
        }
    }
}
