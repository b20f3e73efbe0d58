// Stand-in for androidx.leanback.widget.ListRow (leanback, not on Maven Central): a row of the home grid, the items of its adapter shown side by side.
package androidx.leanback.widget;

public class ListRow {

    public final ArrayObjectAdapter adapter;

    public ListRow(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
    }
}
