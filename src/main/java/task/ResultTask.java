/*
 * Runnable that reports a reply it could not parse; only kind 19 does anything, making the weather
 * view visible with the city and a parse-failure message.
 */
package task;

import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** Shows that a reply could not be read; kind 19: the weather reply. */
public final class ResultTask implements Runnable {

    public final HomeActivity activity;
    public final String city;
    public final int kind;

    public ResultTask(HomeActivity activity, String city, int kind) {
        this.activity = activity;
        this.city = city;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind matches no case and changes nothing.
        switch (kind) {
            case 19:
                activity.binding.tvWeather.setVisibility(View.VISIBLE);
                activity.binding.tvWeather.setText(city + " 天气数据解析失败");
                break;
        }
    }
}
