/*
 * Runs one of a few fixed actions, chosen by kind, on a target with an argument. Kinds 17 and 18
 * start a config load with the argument as its callback. Kind 21 shows a weather failure message
 * on the home screen. Any other kind does nothing.
 */
package runner;

import android.view.View;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/**
 * Work handed to the worker pool or the main thread, chosen by kind.
 */
public final class Job implements Runnable {

    public final Object target;
    public final Object arg;
    public final int kind;

    public Job(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                ((config.HomeConfig) target).load((callback.Callback) arg);
                break;
            case 18:
                ((config.SiteConfig) target).load((callback.Callback) arg);
                break;
            case 21: {
                // Kind 21 changes a view, so a job of this kind has to run on the main thread.
                TextView view = ((HomeActivity) target).binding.tvWeather;
                view.setVisibility(View.VISIBLE);
                // The argument's text comes first, followed by the fixed message.
                view.setText(arg + " 天气获取失败，请检查网络");
                break;
            }
            default:
                break;
        }
    }
}
