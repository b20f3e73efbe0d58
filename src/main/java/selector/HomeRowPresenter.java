/*
 * Shows a ListRow as a horizontal RecyclerView whose items are drawn by the row's own adapter and
 * presenter through an ItemBridgeAdapter.
 */
package selector;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ResUtil;
/** A row of the home grid: its items side by side. */
public class HomeRowPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView row = new RecyclerView(parent.getContext());
        row.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        row.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12 dp after every item, the last one included, as the gap between tiles.
                outRect.right = ResUtil.dp2px(12);
            }
        });
        return new ViewHolder(row);
    }

    /**
     * A new bridge adapter is made on every bind, so a recycled row view shows the items of the
     * row now bound; the item must be a ListRow.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((RecyclerView) holder.view).setAdapter(new ItemBridgeAdapter(((ListRow) item).adapter));
    }
}
