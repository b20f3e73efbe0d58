/*
 * Shows the stored "notice" setting in an alert dialog with a single OK button, through the shared
 * instance kept in Holder.
 */
package notice;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import prefs.Prefs;

/** Shows the backend's notice (the "notice" setting), if any. */
public final class NoticeManager {

    public static final class Holder {
        public static final NoticeManager INSTANCE = new NoticeManager();
    }

    public void show(Activity activity) {
        // A missing or empty setting shows nothing, and a finishing activity is skipped so no
        // dialog is opened on a window that is closing.
        String notice = Prefs.getString("notice", "");
        if (!TextUtils.isEmpty(notice) && !activity.isFinishing()) new AlertDialog.Builder(activity).setTitle("公告").setMessage(notice).setPositiveButton(android.R.string.ok, null).show();
    }
}
