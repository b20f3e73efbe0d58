/*
 * Checks for an app update. start keeps the activity and requests api/version, with this object as
 * the callback. onSuccess compares the returned version_code with the installed one, then shows
 * either a toast or a dialog whose confirm button opens the returned URL. reset dismisses any
 * dialog and drops the activity, so a reply that arrives later is ignored.
 */
package manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import http.RequestBuilder;

import utils.AccountRequest;
import utils.ApiUrls;
import utils.ToastUtil;

/**
 * Update check: asks the backend for its latest version and offers it when newer than this app.
 */
public class ActionManager implements AccountRequest.Callback {

    /**
     * Holder keeps one shared instance, created when Holder is first used.
     */
    public static class Holder {
        public static final ActionManager INSTANCE = new ActionManager();
    }

    public Activity activity;
    public AlertDialog dialog;

    public void reset() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        activity = null;
    }

    public void start(Activity activity) {
        this.activity = activity;
        new RequestBuilder<String>(ApiUrls.build("api/version")).execute(new AccountRequest.ApiCallback("api/version", this));
    }

    @Override
    public void onSuccess(String body) {
        // Ignores a reply that arrives after reset or before start.
        if (activity == null) return;
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        long versionCode;
        try {
            // getLongVersionCode needs Android API level 28 or higher.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // An unresolved package counts as version 0, so any published version looks newer.
            versionCode = 0;
        }
        // Equal codes count as up to date: with 12 installed, a backend value of 12 shows the
        // toast and 13 opens the dialog.
        if (data.get("version_code").getAsLong() <= versionCode) {
            ToastUtil.show("已是最新版本");
            return;
        }
        // The reply's url goes through ApiUrls.resolve before parsing; the update button opens it
        // with a view intent.
        Uri url = Uri.parse(ApiUrls.resolve(data.get("url").getAsString()));
        dialog = new AlertDialog.Builder(activity).setTitle("发现新版本 " + data.get("version_name").getAsString())
                .setMessage(data.get("desc").getAsString()).setNegativeButton("取消", null)
                .setPositiveButton("更新", (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, url))).show();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
    }
}
