package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import bean.Result;
import bean.Style;
import bean.Vod;

import utils.ResUtil;
import databinding.ActivityKeepBinding;

import presenter.VodPresenter;

import viewmodel.HomeViewModel;
import viewmodel.ViewModelTask;

/** The search results of a keyword across the sites. */
public class CollectActivity extends BaseActivity implements VodPresenter.OnClickListener {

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
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new VodPresenter(this, new Style()));
        binding.recycler.setAdapter(new ItemBridgeAdapter(adapter));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, ResUtil.getColumns()));
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.result.observe(this, value -> {
            adapter.setItems(((Result) value).getList());
            binding.actionBar.setIntroText("共 " + adapter.size() + " 个");
        });
        ViewModelTask task = new ViewModelTask(viewModel, 2);
        task.keyword = getIntent().getStringExtra("keyword");
        viewModel.execute(viewModel.result, task);
    }

    @Override
    public void onItemClick(Vod item) {
        VideoActivity.start(this, item.key, item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public boolean onLongClick(Vod item) {
        return false;
    }
}
