package androidx.leanback.widget;

/**
 * A row of the home grid: the items of its adapter, shown side by side.
 */
public class r {

    public final a_2 adapter;

    public r(a_2 adapter) {
        this.adapter = adapter;
    }
}
