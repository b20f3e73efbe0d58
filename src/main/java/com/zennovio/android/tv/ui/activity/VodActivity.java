package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import bean.Result;
import bean.VodLink;

import databinding.ActivityKeepBinding;

import fragment.VodFragment;

/** The site's videos for a link of a video's details: its name on top, the grid below. */
public class VodActivity extends BaseActivity implements VodFragment.Listener {

    public ActivityKeepBinding binding;

    public static void start(Activity activity, String key, VodLink link) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("name", link.name));
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 5);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText(getIntent().getStringExtra("name"));
        binding.recycler.setVisibility(View.GONE);
        binding.root.setId(View.generateViewId());
        getFragmentManager().beginTransaction().add(binding.root.getId(), new VodFragment()).commit();
    }

    @Override
    public void onResult(Result result) {
        binding.actionBar.setIntroText(result.getList().size() + "个视频");
    }
}
