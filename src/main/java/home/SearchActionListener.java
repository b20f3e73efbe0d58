/*
 * Opens CollectActivity for the tile's title on every click, passing false as the third argument;
 * the kind field is kept, but the click does not read it.
 */
package home;

import android.view.View;

import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;

/** A "search" home tile: searches the sites for its title. */
public class SearchActionListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String title;
    public final int kind;

    public SearchActionListener(HomeActivity activity, String title, int kind) {
        this.activity = activity;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CollectActivity.start(activity, title, false);
    }
}
