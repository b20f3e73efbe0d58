package callback;

import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** Shows a reply's error on the home screen; kind 3: the weather API answered with an error code. */
public final class PostTask implements Runnable {

    public final HomeActivity activity;
    public final String city;
    public final int code;
    public final int kind;

    public PostTask(HomeActivity activity, String city, int code, int kind) {
        this.activity = activity;
        this.city = city;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                activity.binding.tvWeather.setVisibility(View.VISIBLE);
                activity.binding.tvWeather.setText(city + " 天气获取失败，错误码 " + code);
                break;
        }
    }
}
