// Stand-in for androidx.recyclerview (not on Maven Central): creates, binds and lays out every item view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every view starts with a vertical LinearLayoutManager here. The androidx RecyclerView
        // has none until one is set and lays out nothing without it.
        layout = new LinearLayoutManager(context);
        setFocusable(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Both this setter and setItemAnimator ignore their arguments in this stub.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemAnimator(Object animator) {
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) if (holders.get(i).itemView == child) return i;
        return -1;
    }

    public void scrollToPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        // This scrolls the whole view so the item's leading edge sits at the start, and it tells
        // listeners dx and dy of 0. The androidx LinearLayoutManager scrolls only as far as needed
        // to show the item.
        if (layout.vertical()) scrollTo(0, holder.itemView.getTop());
        else scrollTo(holder.itemView.getLeft(), 0);
        for (OnScrollListener listener : scrollListeners) listener.onScrolled(this, 0, 0);
    }

    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // There is no recycling: each position gets its own holder, created and bound at once,
            // and any data change discards them all. Androidx creates views only for visible
            // positions and reuses them.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    void rebind(int start, int count) {
        for (int i = start; i < Math.min(start + count, holders.size()); i++) adapter.onBindViewHolder(holders.get(i), i);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int span = layout.span();
        int x = 0, y = 0, rowHeight = 0, maxX = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            offsets.setEmpty();
            for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, child, this, new State());
            // Child margins are never added to a cell here, whereas the androidx layout managers
            // include them in measuring and placing.
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec;
            if (span > 1) childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width / span - offsets.left - offsets.right), MeasureSpec.EXACTLY);
            else if (layout.vertical() && params.width == LayoutParams.MATCH_PARENT) childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - offsets.left - offsets.right), MeasureSpec.EXACTLY);
            else childWidthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            int cellWidth = child.getMeasuredWidth() + offsets.left + offsets.right;
            int cellHeight = child.getMeasuredHeight() + offsets.top + offsets.bottom;
            if (!layout.vertical()) {
                child.setTag(Integer.MIN_VALUE + 1, new Rect(x + offsets.left, offsets.top, 0, 0));
                x += cellWidth;
                rowHeight = Math.max(rowHeight, cellHeight);
                continue;
            }
            int column = span > 1 ? i % span : 0;
            if (column == 0 && i > 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            int left = span > 1 ? column * (width / span) : 0;
            child.setTag(Integer.MIN_VALUE + 1, new Rect(left + offsets.left, y + offsets.top, 0, 0));
            rowHeight = Math.max(rowHeight, cellHeight);
            maxX = Math.max(maxX, left + cellWidth);
        }
        int contentHeight = layout.vertical() ? y + rowHeight : rowHeight;
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(contentHeight, MeasureSpec.getSize(heightSpec)) : contentHeight;
        int measuredWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Math.max(x, maxX) : width;
        setMeasuredDimension(measuredWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            Rect at = (Rect) child.getTag(Integer.MIN_VALUE + 1);
            if (at != null) child.layout(at.left, at.top, at.left + child.getMeasuredWidth(), at.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : attached) if (view.adapter == this) view.rebuild();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView view : attached) if (view.adapter == this) view.rebind(start, count);
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        abstract boolean vertical();

        int span() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }
}
