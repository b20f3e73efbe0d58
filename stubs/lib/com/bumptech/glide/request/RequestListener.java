// Stand-in for com.bumptech.glide.request.RequestListener (not on Maven Central): told how an image request ended.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

public interface RequestListener {

    void onResourceReady(Drawable resource);

    void onLoadFailed();
}
