/*
 * Runs a screen saver that shows configured banner images and closes on any key press. initView
 * fills the banner only when the config exists, has state 1 and lists more than one banner. In
 * every case it schedules a DelayedAction to run after 30 seconds. onDestroy cancels that pending
 * action and stores OFF_SCREEN_ACTIVITY as true in preferences.
 */
package com.zennovio.android.tv.ui.activity;

import utils.AccountManager;
import utils.ApiUrls;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.handlers.DelayedAction;

import com.zennovio.android.tv.App;
import com.youth.banner.Banner;

import bean.AppConfig;
import bean.BannerItem;

import java.util.ArrayList;
import java.util.List;

import lgtv.lvdoui.top.R;

import player.MultiTargetListener;

import app.ui.handlers.BannerAdapter;

import prefs.PrefUtil;

import base.BaseActivity;

import common.SingleViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class ScreenSaver extends BaseActivity {

    public SingleViewBinding binding;
    public DelayedAction screenSaverTask;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Any key closes the screen; finish does not end the activity immediately, so the event is
        // still passed on to super.
        finish();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.saver_screen, null, false);
        Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(R.id.banner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding = new SingleViewBinding((LinearLayout) view, banner, 13);
    }

    @Override
    public final void initView() {
        final AppConfig appConfig = AccountManager.getConfig();
        // With a missing config, a state other than 1, or zero or one banner, the banner gets no
        // adapter, but the timer below is still posted.
        if (appConfig != null && appConfig.getState() == 1 && appConfig.getBanners().getList().size() > 1) {
            final List<AppConfig.AppConfigBanners.AppConfigBanner> appConfigBanners = appConfig.getBanners().getList();
            Banner banner = (Banner) binding.content;
            List<BannerItem> list = new ArrayList<>();
            if (appConfigBanners.size() > 0){
                for (int i = 0; i < appConfigBanners.size(); i++){
                    // Each image path goes through ApiUrls.resolve before it is loaded.
                    String imageUrl = ApiUrls.resolve(appConfigBanners.get(i).getImage());
                    list.add(new BannerItem(imageUrl));
                }
            }
            banner.setAdapter(new BannerAdapter(list)).setOnBannerListener(new MultiTargetListener(this, 13)).addBannerLifecycleObserver(this);
        }
        // 1000 * 30 milliseconds is a 30-second delay; the task is kept in screenSaverTask so
        // onDestroy can remove it.
        App.post(screenSaverTask = new DelayedAction(this, 25), 1000 * 30);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the posted task keeps it from running against a destroyed activity when the
        // screen closes before the 30 seconds pass.
        App.removeCallbacks(screenSaverTask);
        PrefUtil.put("OFF_SCREEN_ACTIVITY", Boolean.TRUE);
    }
}
