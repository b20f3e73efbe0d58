package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * View and layout helpers.
 */
public final class f_2 {

    /**
     * Finds the view with the given id below root (root itself excluded), or null.
     */
    public static View b0(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** Cards per home row for a card style: fewer when the pictures are wide. */
    public static int k0(bean.Style style) {
        return style.ratio > 1 ? 4 : 5;
    }

    /** Column count of the keep grid. */
    public static int j0() {
        return 5;
    }
}
