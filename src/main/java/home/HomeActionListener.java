/*
 * Routes home button clicks by kind. Most kinds open another activity, either with a plain intent
 * or through that activity's static start helper. Kind 3 instead asks the home activity to fetch
 * the weather again. Any kind outside 0 to 6 falls to the default and opens the live screen, so
 * each kind must match the button it is set on.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HistoryActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.KeepActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.PushActivity;
import com.zennovio.android.tv.ui.activity.VodActivity;

/**
 * Home buttons by kind: 0 apps, 1 more, 2 vod, 3 weather refresh, 4 push, 5 keep, 6 history, 7 live.
 */
public final class HomeActionListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final int kind;

    public HomeActionListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2 and 6 build an explicit intent here; kinds 4, 5 and the default go
                // through the target's start helper.
                activity.startActivity(new Intent(activity, AppsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, MoreActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, VodActivity.class));
                break;
            case 3:
                activity.getWeather(null, null);
                break;
            case 4:
                PushActivity.start(activity);
                break;
            case 5:
                KeepActivity.start(activity);
                break;
            case 6:
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                break;
            default:
                LiveActivity.start(activity);
                break;
        }
    }
}
