package listener;

import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** Kind 2: a focused toolbar button is marked selected, so its text scrolls. */
public final class HomeFocusListener implements View.OnFocusChangeListener {

    public final HomeActivity activity;
    public final int kind;

    public HomeFocusListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
