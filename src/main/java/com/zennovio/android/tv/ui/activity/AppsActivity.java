package com.zennovio.android.tv.ui.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import utils.ResUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import databinding.ActivityKeepBinding;

import lgtv.lvdoui.top.R;

import player.MultiTargetListener;

/** The installed apps in a grid: a click opens one, a long press shows the menu. */
public class AppsActivity extends BaseActivity {

    public ActivityKeepBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 6);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText("应用");
        BaseQuickAdapter<ResolveInfo, BaseViewHolder> adapter = new BaseQuickAdapter<ResolveInfo, BaseViewHolder>(R.layout.item_app,
                getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            @Override
            protected void convert(BaseViewHolder helper, ResolveInfo item) {
                helper.setText(R.id.appName, item.loadLabel(getPackageManager()));
                helper.<android.widget.ImageView>getView(R.id.appIcon).setImageDrawable(item.loadIcon(getPackageManager()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> startActivity(getPackageManager().getLaunchIntentForPackage(adapter.getItem(position).activityInfo.packageName)));
        adapter.setOnItemLongClickListener(new MultiTargetListener(this, 0));
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, ResUtil.getColumns()));
    }

    /** Opens the system's app management. */
    public void showMenu() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
    }
}
