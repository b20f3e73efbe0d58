package com.zennovio.android.tv.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.ui.handlers.HistoryPlayHandler;

import base.BaseActivity;

import bean.History;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennovio.android.tv.db.AppDatabase;

import config.SiteConfig;

import databinding.ActivityKeepBinding;

import decoration.GridSpacingDecoration;

import lgtv.lvdoui.top.R;

import utils.ImgUtil;
import utils.ResUtil;

/** The history of the current config in a grid; a click loads the entry's site, then plays it. */
public class HistoryActivity extends BaseActivity {

    public ActivityKeepBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 2);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText("观看记录");
        binding.actionBar.setIntroText("单击播放");
        BaseQuickAdapter<History, BaseViewHolder> adapter = new BaseQuickAdapter<History, BaseViewHolder>(R.layout.item_keep, AppDatabase.get().getHistoryDao().find(SiteConfig.getCid())) {
            @Override
            protected void convert(BaseViewHolder helper, History item) {
                helper.setText(R.id.name, item.getVodName());
                ImgUtil.load(item.getVodName(), item.getVodPic(), helper.getView(R.id.image));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> SiteConfig.load(adapter.getItem(position).getKey(), new HistoryPlayHandler(this, adapter.getItem(position))));
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, ResUtil.getColumns()));
        binding.recycler.addItemDecoration(new GridSpacingDecoration(ResUtil.getColumns(), 16));
    }
}
