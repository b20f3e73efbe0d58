package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.widget.a_2;
import androidx.leanback.widget.p_2;
import androidx.lifecycle.e0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import bean.Result;
import bean.Style;
import bean.Vod;

import com.bumptech.glide.f_2;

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
        a_2 adapter = new a_2(new VodPresenter(this, new Style()));
        binding.recycler.setAdapter(new p_2(adapter));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, f_2.j0()));
        HomeViewModel viewModel = new e0_2(this).a(HomeViewModel.class);
        viewModel.result.d(this, value -> {
            adapter.m(((Result) value).getList());
            binding.actionBar.setIntroText("共 " + adapter.e() + " 个");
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
