/*
 * Reports the result of a settings backup as a toast. Success shows the done string from the
 * activity's resources, and an error shows the given message unchanged.
 */
package callback;

import com.zennovio.android.tv.ui.activity.SettingActivity;

import lgtv.lvdoui.top.R;

import utils.ToastUtil;

/** Tells the settings screen how its backup went. */
public final class SettingCallback extends Callback {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        ToastUtil.show(activity.getString(R.string.setting_backup_done));
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
