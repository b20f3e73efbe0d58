/*
 * Handles a tap in the county list. It reads the county at the tapped position from the adapter's
 * list and saves its code and name under the county_code and county_name preferences. It then asks
 * the home activity to load weather for that county and closes the dialog.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import adapter.CountyAdapter;
import bean.County;
import prefs.PrefUtil;

/** AdapterView.OnItemClickListener that saves and applies the picked county. */
public final class CountyPickListener implements AdapterView.OnItemClickListener {

    public final HomeActivity activity;
    public final CountyAdapter picker;
    public final AlertDialog dialog;

    public CountyPickListener(HomeActivity activity, CountyAdapter picker, AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes picker.list directly, so the adapter must still hold the list the user
        // saw.
        County picked = picker.list.get(position);
        PrefUtil.put("county_code", picked.code);
        PrefUtil.put("county_name", picked.name);
        activity.getWeather(picked.code, picked.name);
        dialog.dismiss();
    }
}
