package utils;

import android.widget.TextView;

import com.zennovio.android.tv.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shows the time in a text view, once a second while started. */
public final class Clock implements Runnable {

    private final TextView view;
    private SimpleDateFormat format;

    private Clock(TextView view) {
        this.view = view;
    }

    public static Clock create(TextView view) {
        return new Clock(view);
    }

    /** Refreshes a player status view with the current time. */
    public static void showTime(TextView view) {
        view.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
    }

    public void format(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public void start() {
        stop();
        run();
    }

    public void stop() {
        App.removeCallbacks(this);
    }

    @Override
    public void run() {
        view.setText(format.format(new Date()));
        App.postDelayed(this, 1000);
    }
}
