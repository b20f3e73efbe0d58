package app.ui.handlers;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.HomeActivity;

import config.HomeConfig;

import runner.Job;

/**
 * Delayed home tasks by kind: 28 moves the focus to the function row; 29 loads the home config again
 * for the callback held in target.
 */
public final class HomeDelayedAction implements Runnable {

    public final Object target;
    public final int kind;

    public HomeDelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28:
                ((HomeActivity) target).binding.recycler.scrollToPosition(0);
                break;
            default:
                App.execute(new Job(HomeConfig.Holder.INSTANCE, target, 17));
                break;
        }
    }
}
