/*
 * Runnable whose kind picks one of three VideoActivity actions. Kind 0 calls checkPlayer. Kind 1
 * sets the state layout to state 3 and then calls onPlayerReady. Any other kind writes the
 * activity's current history entry back to the database and posts a history refresh event.
 */
package app.ui.handlers;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import bean.History;

import event.RefreshEvent;

/** Runs one of the VideoActivity tasks, selected by kind. */
public final class VideoActionRunnable implements Runnable {

    public final int kind;
    public final VideoActivity activity;

    public VideoActionRunnable(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                VideoActivity view = activity;
                view.checkPlayer();
            }
            break;
            case 1: {
                VideoActivity view = activity;
                view.binding.stateLayout.setState(3);
                view.onPlayerReady();
            }
            break;
            default: {
                History keep = activity.history;
                // The current state value is passed back unchanged, with false as the second
                // argument, before the row is updated.
                keep.setState(keep.getState(), false);
                AppDatabase.get().getHistoryDao().update(keep);
                // Posted only after the update call returns, so listeners refresh from the written
                // row.
                RefreshEvent.history();
            }
            break;
        }
    }
}
