// Stand-in for com.youth.banner.Banner (not on Maven Central): one page per item, the next page every 3 s, page clicks reported.
package com.youth.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = this::turn;
    private OnBannerListener listener;
    private Activity owner;
    private int current;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public Banner setAdapter(BannerAdapter adapter) {
        handler.removeCallbacks(turn);
        removeAllViews();
        current = 0;
        int size = adapter.getRealCount();
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateHolder(this, 0);
            Object data = adapter.getData(i);
            adapter.onBindView(holder, data, i, size);
            int position = i;
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(data, position);
            });
            holder.itemView.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(holder.itemView);
        }
        if (size > 1) handler.postDelayed(turn, 3000);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Page turning stops once the owner is destroyed. */
    public Banner addBannerLifecycleObserver(Activity owner) {
        this.owner = owner;
        return this;
    }

    private void turn() {
        // The library observes a LifecycleOwner and also stops the loop on onStop, while this stub
        // only checks the Activity's isDestroyed when a page is due.
        if (owner != null && owner.isDestroyed()) return;
        getChildAt(current).setVisibility(GONE);
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        handler.postDelayed(turn, 3000);
    }
}
