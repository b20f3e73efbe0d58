package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import app.ui.handlers.LiveArtworkTarget;
import app.ui.handlers.LiveStopHandler;

import base.BaseActivity;

import com.bumptech.glide.Glide;

import config.LiveConfig;

import databinding.ActivityVideoBinding;

import java.util.ArrayList;
import java.util.List;

import lgtv.lvdoui.top.R;

import utils.ResUtil;

/** The live screen: loads the live config, then shows the artwork on the player view and its channels to pick. */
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
        Glide.with(this).asDrawable().load(R.drawable.ic_launcher).into(new LiveArtworkTarget(this));
        List<String> channels = LiveConfig.Holder.INSTANCE.current, names = new ArrayList<>();
        for (String channel : channels) names.add(channel.substring(0, channel.indexOf(',')));
        ListView list = new ListView(this);
        list.setPadding(0, ResUtil.dp2px(72), 0, 0);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            binding.widget.name.setText(names.get(position));
            getPlayerView().setVideoURI(Uri.parse(channels.get(position).substring(names.get(position).length() + 1)));
        });
        binding.root.addView(list);
    }

    public void onArtworkReady() {
        binding.stateLayout.setState(3);
    }
}
