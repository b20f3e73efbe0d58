/*
 * Deletes a home shortcut on long press by storing null under its preference key, then rebuilds
 * the shortcut row; kind is not read.
 */
package home;

import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import prefs.Prefs;

/** Kind 0: long-press on a home shortcut removes it. */
public final class ShortcutLongClickListener implements View.OnLongClickListener {

    public final HomeActivity activity;
    public final String shortcut;
    public final int kind;

    public ShortcutLongClickListener(HomeActivity activity, String shortcut, int kind) {
        this.activity = activity;
        this.shortcut = shortcut;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Prefs.put(shortcut, null);
        activity.setShortcuts();
        return true;
    }
}
