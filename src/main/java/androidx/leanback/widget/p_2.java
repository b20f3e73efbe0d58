package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an {@link a_2} in a RecyclerView: each item's view comes from its presenter.
 */
public class p_2 extends RecyclerView.Adapter<p_2.Holder> {

    private final a_2 adapter;
    private final List<Presenter> types = new ArrayList<>();

    public p_2(a_2 adapter) {
        this.adapter = adapter;
        adapter.bridge = this;
    }

    @Override
    public int getItemCount() {
        return adapter.e();
    }

    @Override
    public int getItemViewType(int position) {
        Presenter presenter = adapter.presenter(adapter.a(position));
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
        holder.presenter.onBindViewHolder(holder.holder, adapter.a(position));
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
