/*
 * Repeating clock tick for the video screen. Kind 0 writes the time into the control status view
 * and reposts the activity's controlRunnable after 500 ms. Any other kind does the same for the
 * widget status view and widgetRunnable.
 */
package app.ui.handlers;

import utils.Clock;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VideoActivity;

/** Updates a status view of VideoActivity and posts its task again after 500 ms. */
public final class VideoDelayedRunnable implements Runnable {

    public final int kind;
    public final VideoActivity activity;

    public VideoDelayedRunnable(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Clock.showTime(activity.binding.control.status);
                // Reposting every 500 ms keeps the shown time current until the runnable is
                // removed from App's queue.
                App.post(activity.controlRunnable, 500);
            }
            break;
            default: {
                Clock.showTime(activity.binding.widget.status);
                App.post(activity.widgetRunnable, 500);
            }
            break;
        }
    }
}
