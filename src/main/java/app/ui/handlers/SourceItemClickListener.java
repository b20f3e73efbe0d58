/*
 * Second level of the location picker: tapping a city replaces the county adapter's list with that
 * city's counties, then scrolls the county list to the top and redraws it.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import adapter.CityAdapter;
import adapter.CountyAdapter;

/** Selecting a city shows that city's counties. */
public final class SourceItemClickListener implements AdapterView.OnItemClickListener {

    public final CityAdapter adapter;
    public final CountyAdapter channelAdapter;
    public final ListView list;

    public SourceItemClickListener(CityAdapter adapter, CountyAdapter channelAdapter, ListView list) {
        this.adapter = adapter;
        this.channelAdapter = channelAdapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adapter.list as it is held now, so that list must match what the city
        // list shows.
        channelAdapter.list = adapter.list.get(position).counties;
        list.setSelection(0);
        channelAdapter.notifyDataSetChanged();
    }
}
