package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.ui.handlers.VideoActionRunnable;
import app.ui.handlers.VideoArtworkTarget;
import app.ui.handlers.VideoDelayedRunnable;
import app.ui.handlers.VodLinkSpan;

import base.BaseActivity;

import bean.History;
import bean.VodLink;

import com.bumptech.glide.Glide;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;

import config.SiteConfig;

import databinding.ActivityVideoBinding;

import event.RefreshEvent;

/**
 * The player screen of one video: loads its cover as artwork, checks the player, then shows the
 * status views and stores the entry in the history.
 */
public class VideoActivity extends BaseActivity {

    public ActivityVideoBinding binding;
    public History history;
    public Runnable controlRunnable;
    public Runnable widgetRunnable;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        cast(activity, key, id, name, pic, null, false, false, false);
    }

    /** Plays a pushed URL or text. */
    public static void push(Activity activity, String text) {
        start(activity, "push", text, text, "");
    }

    public static void cast(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast, boolean change) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic);
        intent.putExtra("mark", mark).putExtra("collect", collect).putExtra("cast", cast).putExtra("change", change);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = new ActivityVideoBinding(getLayoutInflater());
    }

    @Override
    public void initView() {
        history = new History();
        history.key = getIntent().getStringExtra("key");
        history.vodId = getIntent().getStringExtra("id");
        history.vodName = getIntent().getStringExtra("name");
        history.vodPic = getIntent().getStringExtra("pic");
        history.cid = SiteConfig.getCid();
        history.time = System.currentTimeMillis();
        controlRunnable = new VideoDelayedRunnable(this, 0);
        widgetRunnable = new VideoDelayedRunnable(this, 1);
        SpannableString name = new SpannableString(history.vodName);
        name.setSpan(new VodLinkSpan(this, new VodLink(history.vodId, history.vodName)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.widget.name.setText(name);
        binding.widget.name.setMovementMethod(LinkMovementMethod.getInstance());
        binding.widget.keep.setVisibility(View.VISIBLE);
        binding.widget.keep.setOnClickListener(view -> {
            AppDatabase.KeepDao keep = AppDatabase.get().getKeepDao();
            if (keep.delete(history) == 0) keep.insert(history);
            RefreshEvent.keep();
        });
        binding.stateLayout.setState(1);
        Glide.with(this).asDrawable().load(history.vodPic).into(new VideoArtworkTarget(this));
    }

    public PlayerView getPlayerView() {
        return binding.videoView;
    }

    public String getKey() {
        return history.key;
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public void clearCover() {
        binding.control.cover.setImageDrawable(null);
        binding.control.cover.setVisibility(View.GONE);
    }

    public void clearBackground() {
        getWindow().setBackgroundDrawable(null);
    }

    public void onArtworkReady() {
        App.post(new VideoActionRunnable(this, 0));
    }

    /** The stand-in player needs no preparing, so it is ready at once. */
    public void checkPlayer() {
        App.post(new VideoActionRunnable(this, 1));
    }

    public void onPlayerReady() {
        App.post(controlRunnable);
        App.post(widgetRunnable);
        App.execute(new VideoActionRunnable(this, 2));
    }

    @Override
    protected void onDestroy() {
        App.removeCallbacks(controlRunnable);
        App.removeCallbacks(widgetRunnable);
        super.onDestroy();
    }
}
