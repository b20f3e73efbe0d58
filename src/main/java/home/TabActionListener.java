/*
 * Handles a config tab click in two ways. The four-argument constructor keeps the split param and
 * leaves action null; the five-argument one keeps action and leaves param null. A null param opens
 * the tab through the activity. Otherwise param[1] is a package, launched if installed, or else
 * downloaded from param[2], with progress shown in progressView, which a subclass may override.
 */
package home;

import android.view.View;
import android.widget.TextView;

import bean.HomeData;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import java.util.List;

import utils.UrlUtil;

/**
 * A config tab: opens its action, or for "act===package===apk url" launches the package, else
 * downloads and installs it with its progress shown in the history button's text.
 */
public class TabActionListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String[] param;
    public final List<HomeData.Item> lists;
    public final String action;
    public final int pos;

    public TabActionListener(HomeActivity activity, String[] param, List<HomeData.Item> lists, int pos) {
        this(activity, param, lists, null, pos);
    }

    /**
     * kind is accepted but not stored.
     */
    public TabActionListener(HomeActivity activity, List<HomeData.Item> lists, String action, int pos, int kind) {
        this(activity, null, lists, action, pos);
    }

    private TabActionListener(HomeActivity activity, String[] param, List<HomeData.Item> lists, String action, int pos) {
        this.activity = activity;
        this.param = param;
        this.lists = lists;
        this.action = action;
        this.pos = pos;
    }

    /**
     * Package-private hook that TabClickListener overrides to show progress in a different view.
     */
    TextView progressView() {
        return activity.binding.botHistoryText;
    }

    @Override
    public void onClick(View view) {
        if (param == null) {
            activity.openTab(lists, action, pos);
        } else if (activity.isInstalled(param[1])) {
            activity.launch(param[1]);
        } else {
            // Stored on the shared activity, so a later download started by any listener replaces
            // them.
            activity.installPackage = param[1];
            activity.progressView = progressView();
            // The download is named after the item at pos; param must hold at least three parts.
            activity.download(lists.get(pos).getName(), UrlUtil.fix(param[2]), activity.getApkFile());
        }
    }
}
