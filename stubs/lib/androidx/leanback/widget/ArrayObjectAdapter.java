// Stand-in for androidx.leanback.widget.ArrayObjectAdapter (leanback, not on Maven Central): a list of items with their presenter; changes reach the grid that shows it.
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.List;

public class ArrayObjectAdapter {

    public final Object presenter;
    public final List<Object> items = new ArrayList<>();
    ItemBridgeAdapter bridge;

    public ArrayObjectAdapter(Presenter presenter) {
        this.presenter = presenter;
    }

    public ArrayObjectAdapter(PresenterSelector selector) {
        this.presenter = selector;
    }

    public Presenter getPresenter(Object item) {
        return presenter instanceof Presenter ? (Presenter) presenter : ((PresenterSelector) presenter).getPresenter(item);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void add(Object item) {
        add(items.size(), item);
    }

    public void add(int index, Object item) {
        items.add(index, item);
        // Every change here rebuilds the whole bound grid, while leanback's ArrayObjectAdapter
        // reports only the inserted or removed range.
        changed();
    }

    public boolean remove(Object item) {
        boolean removed = items.remove(item);
        if (removed) changed();
        return removed;
    }

    public void removeItems(int index, int count) {
        items.subList(index, index + count).clear();
        changed();
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        changed();
    }

    public void notifyArrayItemRangeChanged(int start, int count) {
        if (bridge != null) bridge.notifyItemRangeChanged(start, count);
    }

    private void changed() {
        if (bridge != null) bridge.notifyDataSetChanged();
    }
}
