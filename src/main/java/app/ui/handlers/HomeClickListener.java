/*
 * One listener class serves several Home menu buttons, and each instance is fixed to a kind that
 * picks the screen to open. Kinds 0 and 1 start the apps and search activities with plain intents.
 * Kinds 2 and 3 go through the live and keep activities' own start helpers.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.KeepActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.zennovio.android.tv.ui.activity.SearchActivity;

/** Shared click listener for the Home top-menu buttons. */
public final class HomeClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, AppsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case 2:
                LiveActivity.start(activity);
                break;
            case 3:
                KeepActivity.start(activity);
                break;
            // Any kind other than 0 to 3, negative values included, opens the live screen just
            // like kind 2.
            default:
                LiveActivity.start(activity);
                break;
        }
    }
}
