package common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout with one content view; kind names the layout. */
public final class SingleViewBinding implements ViewBinding {

    public final View root;
    public final View content;
    public final int kind;

    public SingleViewBinding(View root, View content, int kind) {
        this.root = root;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
