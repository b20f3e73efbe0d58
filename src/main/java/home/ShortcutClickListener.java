/*
 * Picks one of four actions on click, in this order: launch the package named by key if it is
 * installed; else download the extra URL as an APK, with progress shown in text; else open the
 * video screen when the first "===" part of action names a known site; else search for the name.
 */
package home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import config.SiteConfig;
import utils.UrlUtil;

/**
 * A home shortcut: an installed package is launched, a missing one with a download URL is
 * downloaded into text's progress, any other runs its action like a config tab.
 */
public final class ShortcutClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String key, name, param, action, extra;
    public final TextView text;

    /**
     * The shortcut argument is accepted but not stored.
     */
    public ShortcutClickListener(HomeActivity activity, String key, String name, String param, String action, String extra, TextView text, String shortcut) {
        this.activity = activity;
        this.key = key;
        this.name = name;
        this.param = param;
        this.action = action;
        this.extra = extra;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (activity.isInstalled(key)) {
            activity.launch(key);
        } else if (!TextUtils.isEmpty(extra)) {
            // These are stored on the shared activity, so a later download from another shortcut
            // or tab replaces this package and view.
            activity.installPackage = key;
            activity.progressView = text;
            activity.download(name, extra, activity.getApkFile());
        } else if (!SiteConfig.Holder.INSTANCE.getSite(action.split("===")[0]).isEmpty()) {
            VideoActivity.start(activity, action.split("===")[0], key, name, UrlUtil.fix(param));
        } else {
            CollectActivity.start(activity, name, false);
        }
    }
}
