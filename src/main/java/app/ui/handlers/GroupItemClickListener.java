/*
 * Drives a two-level location picker. Tapping a province replaces the city adapter's list with
 * that province's cities, and the county adapter's list with the counties of its first city. Both
 * lists are then scrolled to the top and redrawn.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import adapter.CityAdapter;
import adapter.CountyAdapter;
import bean.Province;

/** Selecting a province shows its cities and the counties of its first city. */
public final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    public final List groups;
    public final CityAdapter groupAdapter;
    public final ListView groupList;
    public final CountyAdapter channelAdapter;
    public final ListView channelList;

    public GroupItemClickListener(List groups, CityAdapter groupAdapter,
                                  ListView groupList, CountyAdapter channelAdapter,
                                  ListView channelList) {
        this.groups = groups;
        this.groupAdapter = groupAdapter;
        this.groupList = groupList;
        this.channelAdapter = channelAdapter;
        this.channelList = channelList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // groups is a raw List, so each element is cast here; an element that is not a Province
        // throws ClassCastException.
        Province group = (Province) groups.get(position);
        groupAdapter.list = group.cities;
        groupList.setSelection(0);
        groupAdapter.notifyDataSetChanged();
        // Uses get(0), so a province with an empty city list throws IndexOutOfBoundsException
        // here.
        channelAdapter.list = group.cities.get(0).counties;
        channelList.setSelection(0);
        channelAdapter.notifyDataSetChanged();
    }
}
