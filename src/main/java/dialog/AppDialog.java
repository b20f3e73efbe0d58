/*
 * Lists every activity that answers the launcher intent by name, package and icon. It shows them
 * in a four-column grid inside an AlertDialog and hands item clicks to a MultiTargetListener built
 * from this dialog and 0.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import bean.AppInfo;
import lgtv.lvdoui.top.R;
import player.MultiTargetListener;

/** The installed launchable apps; a pick goes to callback through MultiTargetListener. */
public final class AppDialog {

    public final BaseQuickAdapter<AppInfo, BaseViewHolder> adapter;
    public final Object callback;
    public final AlertDialog dialog;

    public AppDialog(Activity activity, Object callback) {
        this.callback = callback;
        PackageManager pm = activity.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // One entry per launcher activity, so an app with two such activities appears twice. Flags
        // 0 applies no extra filter.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppInfo app = new AppInfo();
            app.name = info.loadLabel(pm).toString();
            app.packageName = info.activityInfo.packageName;
            // Every icon is loaded up front, before the dialog is shown.
            app.icon = info.loadIcon(pm);
            apps.add(app);
        }
        adapter = new BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app, apps) {
            @Override
            protected void convert(BaseViewHolder helper, AppInfo item) {
                helper.setText(R.id.appName, item.name);
                ((ImageView) helper.getView(R.id.appIcon)).setImageDrawable(item.icon);
            }
        };
        // The listener gets this AppDialog, whose public adapter and callback fields it can reach,
        // and the value 0.
        adapter.setOnItemClickListener(new MultiTargetListener(this, 0));
        RecyclerView list = new RecyclerView(activity);
        // The list is created in code, so no layout file sets its size; it has four columns.
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        // create builds the dialog without showing it; show() does that.
        dialog = new AlertDialog.Builder(activity).setTitle("添加应用").setView(list).create();
    }

    public void show() {
        dialog.show();
    }
}
