package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.ui.handlers.LiveArtworkTarget;
import app.ui.handlers.LiveStopHandler;

import base.BaseActivity;

import com.bumptech.glide.c_2;

import config.LiveConfig;

import databinding.ActivityVideoBinding;

import lgtv.lvdoui.top.R;

/** The live screen: loads the live config, then shows the artwork on the player view. */
public class LiveActivity extends BaseActivity {

    public ActivityVideoBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = new ActivityVideoBinding(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.stateLayout.setState(1);
        LiveConfig.Holder.INSTANCE.load(new LiveStopHandler(this));
    }

    public PlayerView getPlayerView() {
        return binding.videoView;
    }

    public void onCheckPassed() {
        c_2.e(this).m().t0(R.drawable.ic_launcher).r0(new LiveArtworkTarget(this));
    }

    public void onArtworkReady() {
        binding.stateLayout.setState(3);
    }
}
