package home;

import android.widget.TextView;

import bean.HomeData;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import java.util.List;

/** A config tab like {@link TabActionListener}, with a download's progress shown in the file button's text. */
public final class TabClickListener extends TabActionListener {

    public TabClickListener(HomeActivity activity, String[] param, List<HomeData.Item> lists, int pos) {
        super(activity, param, lists, pos);
    }

    public TabClickListener(HomeActivity activity, List<HomeData.Item> lists, String action, int pos, int kind) {
        super(activity, lists, action, pos, kind);
    }

    @Override
    TextView progressView() {
        return activity.binding.tvFilePrice;
    }
}
