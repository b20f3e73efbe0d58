// Stand-in for androidx.leanback.widget.VerticalGridView (leanback, not on Maven Central): a column that tracks its selected child.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {

    /**
     * This starts at 0, and select ignores an unchanged position, so first selecting item 0 never
     * reaches the listener. Leanback starts from no position (-1).
     */
    private int selected;
    private OnChildViewHolderSelectedListener listener;

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerticalSpacing(int spacing) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.bottom = spacing;
            }
        });
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        select(getChildAdapterPosition(child));
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        select(position);
    }

    private void select(int position) {
        if (position == selected) return;
        selected = position;
        if (listener != null) listener.onChildViewHolderSelected(this, findViewHolderForAdapterPosition(position), position);
    }
}
