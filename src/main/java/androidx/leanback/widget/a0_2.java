package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told which child of a grid became selected.
 */
public interface a0_2 {

    void a(RecyclerView parent, RecyclerView.ViewHolder child, int position);
}
