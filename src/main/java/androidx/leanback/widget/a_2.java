package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items with their presenter; changes reach the grid that shows it.
 */
public class a_2 {

    public final Object presenter;
    public final List<Object> items = new ArrayList<>();
    p_2 bridge;

    public a_2(Presenter presenter) {
        this.presenter = presenter;
    }

    public a_2(PresenterSelector selector) {
        this.presenter = selector;
    }

    public Presenter presenter(Object item) {
        return presenter instanceof Presenter ? (Presenter) presenter : ((PresenterSelector) presenter).getPresenter(item);
    }

    public int e() {
        return items.size();
    }

    public Object a(int index) {
        return items.get(index);
    }

    public void g(Object item) {
        f(items.size(), item);
    }

    public void f(int index, Object item) {
        items.add(index, item);
        changed();
    }

    public boolean k(Object item) {
        boolean removed = items.remove(item);
        if (removed) changed();
        return removed;
    }

    public void l(int index, int count) {
        items.subList(index, index + count).clear();
        changed();
    }

    public void m(List<?> list) {
        items.clear();
        items.addAll(list);
        changed();
    }

    public void j(int start, int count) {
        if (bridge != null) bridge.notifyItemRangeChanged(start, count);
    }

    private void changed() {
        if (bridge != null) bridge.notifyDataSetChanged();
    }
}
