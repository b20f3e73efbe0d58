package callback;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.ui.activity.SettingActivity;

import lgtv.lvdoui.top.R;

import utils.ToastUtil;

/** Tells the settings screen how its backup went. */
public final class SettingCallback extends e_2 {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void D0() {
        ToastUtil.show(activity.getString(R.string.setting_backup_done));
    }

    @Override
    public void u(String msg) {
        ToastUtil.show(msg);
    }
}
