/*
 * Backs an Android list widget with a plain list, drawing each row as the system's one-line text
 * item that shows the entry's toString. City and county lists use it. The list is kept by
 * reference, not copied.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** A list of picker entries, each shown by its name. */
public class NameAdapter<T> extends BaseAdapter {

    /**
     * Must not be null. Edits to it show once the widget is notified of the change.
     */
    public List<T> list;

    public NameAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is. The cast below holds because the root of
        // simple_list_item_1 is a TextView.
        if (view == null) view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view).setText(String.valueOf(list.get(position)));
        return view;
    }
}
