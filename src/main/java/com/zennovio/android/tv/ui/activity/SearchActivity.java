package com.zennovio.android.tv.ui.activity;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import databinding.ActivityKeepBinding;

/** The search screen. */
public class SearchActivity extends BaseActivity {

    public ActivityKeepBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 4);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText("搜索");
    }
}
