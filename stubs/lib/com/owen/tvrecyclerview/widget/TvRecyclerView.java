// Stand-in for TvRecyclerView (owen-tvrecyclerview, not on Maven Central): a RecyclerView whose items take focus and report it.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    private OnItemListener listener;

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setFocusable(true);
        child.setOnFocusChangeListener((view, focused) -> {
            if (listener == null) return;
            if (focused) listener.onItemSelected(this, view, getChildAdapterPosition(view));
            else listener.onItemPreSelected(this, view, getChildAdapterPosition(view));
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focused = getFocusedChild();
        int key = event.getKeyCode();
        if (listener != null && focused != null && event.getAction() == KeyEvent.ACTION_UP
                && (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER)) {
            listener.onItemClick(this, focused, getChildAdapterPosition(focused));
        }
        return super.dispatchKeyEvent(event);
    }
}
