package com.bumptech.glide;

import android.content.Context;

/**
 * Entry of the image loader: {@code c_2.e(context).m()} starts a drawable request.
 */
public final class c_2 {

    public final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 e(Context context) {
        return new c_2(context.getApplicationContext());
    }

    public m_2 m() {
        return new m_2(context);
    }
}
