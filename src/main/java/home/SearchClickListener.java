package home;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** A "search" home tile: searches the sites for its title. */
public final class SearchClickListener extends SearchActionListener {

    public SearchClickListener(HomeActivity activity, String title, int kind) {
        super(activity, title, kind);
    }
}
