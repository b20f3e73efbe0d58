/*
 * Moves focus to the home rows when the left key goes down; kind is stored but not consulted.
 */
package home;

import android.view.KeyEvent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** Kind 0: left from a home side button moves the focus to the rows. */
public final class HomeKeyListener implements View.OnKeyListener {

    public final HomeActivity activity;
    public final int kind;

    public HomeKeyListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down action of DPAD_LEFT is handled. Other keys and the up action return false,
        // so default handling continues.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        // Returns requestFocus's result, so the key stays unconsumed if focus cannot move.
        return activity.binding.recycler.requestFocus();
    }
}
