package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zennovio.android.tv.App;

import java.io.InputStream;
import java.net.URL;

import image.ImageOptions;
import image.ImageTarget;

import request.Request;

/**
 * An image request: decodes a resource id, an http(s) URL or a file path into a drawable off the
 * main thread, then hands it to an ImageView or a target, with placeholder, error image and listener.
 */
public final class m_2 {

    public interface Listener {
        void onResourceReady(Drawable resource);

        void onLoadFailed();
    }

    private final Context context;
    private Object model;
    private int error;
    private int placeholder;
    private ImageOptions options;
    private Listener listener;

    m_2(Context context) {
        this.context = context;
    }

    public m_2 u0(Object model) {
        this.model = model;
        return this;
    }

    public m_2 t0(int resId) {
        this.model = resId;
        return this;
    }

    public m_2 h(int resId) {
        this.error = resId;
        return this;
    }

    public m_2 U(int resId) {
        this.placeholder = resId;
        return this;
    }

    public m_2 m0_3(ImageOptions options) {
        this.options = options;
        return this;
    }

    public m_2 s0(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void r0(ImageView view) {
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

    public void r0(ImageTarget<Drawable> target) {
        load(target);
    }

    private void load(ImageTarget<Drawable> target) {
        App.execute(() -> {
            Drawable drawable = decode();
            App.post(() -> {
                if (drawable != null) {
                    if (listener != null) listener.onResourceReady(drawable);
                    target.onResourceReady(drawable);
                } else {
                    if (listener != null) listener.onLoadFailed();
                    target.onLoadFailed(error != 0 ? context.getDrawable(error) : null);
                }
            });
        });
    }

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
