/*
 * Builds a three-column region picker on long press. Provinces are parsed with Gson from
 * county.json in the app assets, and three ListViews share one row. The city and county lists
 * start filled from the first province and its first city. Item click listeners refill the city
 * and county adapters as the selection changes, and the county listener receives the dialog.
 */
package home;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennovio.android.tv.ui.activity.HomeActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import adapter.CityAdapter;
import adapter.CountyAdapter;
import app.ui.handlers.CountyPickListener;
import app.ui.handlers.GroupItemClickListener;
import app.ui.handlers.SourceItemClickListener;
import bean.Province;

/** Kind 0: long-press on the weather opens the county picker (province, city, county lists from assets/county.json). */
public final class HomeLongClickListener implements View.OnLongClickListener {

    public final HomeActivity activity;
    public final int kind;

    public HomeLongClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        List<Province> provinces;
        // try-with-resources closes the asset reader even when parsing throws.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("county.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {}.getType());
        } catch (IOException e) {
            // If the asset cannot be read, no dialog appears and the long press is not consumed.
            return false;
        }
        LinearLayout layout = new LinearLayout(activity);
        ListView provinceList = new ListView(activity);
        ListView cityList = new ListView(activity);
        ListView countyList = new ListView(activity);
        // Each list gets an equal share of the width (width 0, weight 1) and a fixed height of 600
        // pixels.
        for (ListView list : new ListView[]{provinceList, cityList, countyList}) layout.addView(list, new LinearLayout.LayoutParams(0, 600, 1));
        // provinces.get(0) throws if the file holds no provinces, and the next line throws if the
        // first province has no cities.
        CityAdapter cityAdapter = new CityAdapter(provinces.get(0).cities);
        CountyAdapter countyAdapter = new CountyAdapter(provinces.get(0).cities.get(0).counties);
        provinceList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, provinces));
        cityList.setAdapter(cityAdapter);
        countyList.setAdapter(countyAdapter);
        // The dialog is created but shown only after every listener is set, so the county listener
        // can hold it and close it later.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("选择地区").setView(layout).create();
        provinceList.setOnItemClickListener(new GroupItemClickListener(provinces, cityAdapter, cityList, countyAdapter, countyList));
        cityList.setOnItemClickListener(new SourceItemClickListener(cityAdapter, countyAdapter, countyList));
        countyList.setOnItemClickListener(new CountyPickListener(activity, countyAdapter, dialog));
        dialog.show();
        // Returning true consumes the long press.
        return true;
    }
}
