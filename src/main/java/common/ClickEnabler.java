/*
 * Wraps one view as a Runnable; each run makes that view clickable.
 */
package common;

import android.view.View;

/** Makes a view clickable again. */
public final class ClickEnabler implements Runnable {

    public final View view;

    public ClickEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
