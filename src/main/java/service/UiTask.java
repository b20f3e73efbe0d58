/*
 * Holds one weather reading and, when run, hands city, text, temperature and icon unchanged to the
 * activity's setWeather; it keeps no other state.
 */
package service;

import com.zennovio.android.tv.ui.activity.HomeActivity;

/** Shows the fetched weather on the home screen. */
public final class UiTask implements Runnable {

    public final HomeActivity activity;
    public final String city, text, temp, icon;

    public UiTask(HomeActivity activity, String city, String text, String temp, String icon) {
        this.activity = activity;
        this.city = city;
        this.text = text;
        this.temp = temp;
        this.icon = icon;
    }

    @Override
    public void run() {
        activity.setWeather(city, text, temp, icon);
    }
}
