// Stand-in for androidx.leanback.widget.ItemBridgeAdapter (leanback, not on Maven Central): shows an ArrayObjectAdapter in a RecyclerView, each item's view made by its presenter.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.Holder> {

    private final ArrayObjectAdapter adapter;
    private final List<Presenter> types = new ArrayList<>();

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        // An adapter holds a single bridge in this stub, so a second bridge replaces the first.
        // Leanback registers observers instead, so several can listen.
        adapter.bridge = this;
    }

    @Override
    public int getItemCount() {
        return adapter.size();
    }

    @Override
    public int getItemViewType(int position) {
        Presenter presenter = adapter.getPresenter(adapter.get(position));
        if (!types.contains(presenter)) types.add(presenter);
        return types.indexOf(presenter);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = types.get(viewType);
        return new Holder(presenter, presenter.onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.presenter.onBindViewHolder(holder.holder, adapter.get(position));
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final Presenter presenter;
        final Presenter.ViewHolder holder;

        Holder(Presenter presenter, Presenter.ViewHolder holder) {
            super(holder.view);
            this.presenter = presenter;
            this.holder = holder;
        }
    }
}
