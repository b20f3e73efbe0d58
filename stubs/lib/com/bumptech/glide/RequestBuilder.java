// Stand-in for com.bumptech.glide.RequestBuilder (not on Maven Central): decodes a resource id, an http(s) URL or a file
// path into a drawable off the main thread, then hands it to an ImageView or a target, with placeholder, error image and listener.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.zennovio.android.tv.App;

import java.io.InputStream;
import java.net.URL;

import image.ImageOptions;
import image.ImageTarget;

import request.Request;

public final class RequestBuilder {

    private final Context context;
    private Object model;
    private int error;
    private int placeholder;
    private ImageOptions options;
    private RequestListener listener;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder load(int resId) {
        this.model = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        this.error = resId;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public RequestBuilder apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (options != null) view.setScaleType(options.scaleType);
        load(new ImageTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) view.setImageDrawable(errorDrawable);
            }
        });
    }

    public void into(ImageTarget<Drawable> target) {
        load(target);
    }

    private void load(ImageTarget<Drawable> target) {
        App.execute(() -> {
            Drawable drawable = decode();
            App.post(() -> {
                if (drawable != null) {
                    // The target is always set after the listener. In Glide, a listener that
                    // returns true from onResourceReady or onLoadFailed stops the target from
                    // being updated.
                    if (listener != null) listener.onResourceReady(drawable);
                    target.onResourceReady(drawable);
                } else {
                    if (listener != null) listener.onLoadFailed();
                    target.onLoadFailed(error != 0 ? context.getDrawable(error) : null);
                }
            });
        });
    }

    /**
     * There is no memory or disk cache and no resizing to the view, so each request decodes the
     * full image again, unlike Glide.
     */
    private Drawable decode() {
        try {
            if (model instanceof Integer) return context.getDrawable((Integer) model);
            String path = String.valueOf(model);
            if (path.startsWith("http")) {
                try (InputStream in = new URL(Request.redirect(path)).openStream()) {
                    return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
                }
            }
            return Drawable.createFromPath(path.replace("file://", ""));
        } catch (Exception e) {
            return null;
        }
    }
}
