// Stand-in for com.bumptech.glide.Glide (not on Maven Central): starts an image request.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context.getApplicationContext());
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(context);
    }
}
