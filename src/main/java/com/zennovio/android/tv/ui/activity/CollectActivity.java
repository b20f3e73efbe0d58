package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import databinding.ActivityKeepBinding;

/** The search results of a keyword across the sites. */
public class CollectActivity extends BaseActivity {

    public ActivityKeepBinding binding;

    public static void start(Activity activity, String keyword, boolean push) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("push", push));
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 3);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText(getIntent().getStringExtra("keyword"));
    }
}
