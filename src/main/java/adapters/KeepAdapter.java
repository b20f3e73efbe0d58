/*
 * Shows saved entries as a grid of picture cards and sends touches to a single listener. The
 * caller fills the public items list and the adapter only reads it. The update flag decides what a
 * click means: while it is set, each card shows its delete mark and a click reports a deletion
 * instead of playback. A long press asks the listener, and its return value decides whether the
 * press is consumed.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bean.KeepItem;

import lgtv.lvdoui.top.R;

import utils.ImgUtil;

/** The keep grid: a click plays the entry, or deletes it in update mode; a long press enters update mode. */
public class KeepAdapter extends RecyclerView.Adapter<KeepAdapter.ViewHolder> {

    public interface KeepAdapterListener {

        void onItemClick(KeepItem item);

        void onItemDelete(KeepItem item);

        boolean onLongClick();
    }

    public final List<KeepItem> items = new ArrayList<>();
    public final KeepAdapterListener listener;
    /**
     * The click lambdas read this at click time, so a click follows the current value even before
     * the cards are rebound.
     */
    public boolean update;

    public KeepAdapter(KeepAdapterListener listener) {
        this.listener = listener;
    }

    public void setUpdate(boolean update) {
        this.update = update;
        // Rebinds every card so each delete mark's visibility matches the new flag. Changes to
        // items need the caller's own notify calls.
        notifyItemRangeChanged(0, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keep, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeepItem item = items.get(position);
        holder.name.setText(item.vodName);
        holder.delete.setVisibility(update ? View.VISIBLE : View.GONE);
        ImgUtil.load(item.vodName, item.vodPic, holder.image);
        // The item is captured on each bind, and a rebound holder gets new listeners, so a
        // recycled card never reports an old entry.
        holder.itemView.setOnClickListener(v -> {
            if (update) listener.onItemDelete(item);
            else listener.onItemClick(item);
        });
        // When the listener returns true, the press is consumed and no click fires afterwards.
        holder.itemView.setOnLongClickListener(v -> listener.onLongClick());
    }

    /**
     * Keeps the card's three child views, looked up once when the card is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView name;
        public final View delete;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            delete = view.findViewById(R.id.delete);
        }
    }
}
