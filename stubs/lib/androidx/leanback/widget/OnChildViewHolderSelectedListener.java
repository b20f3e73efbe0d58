// Stand-in for androidx.leanback.widget.OnChildViewHolderSelectedListener (leanback, not on Maven Central): told which child of a grid became selected.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface OnChildViewHolderSelectedListener {

    void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position);
}
