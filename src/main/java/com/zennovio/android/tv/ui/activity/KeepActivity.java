/*
 * Shows the favourites stored in the local database as a grid, and lets the user open or remove
 * them. initView needs getViewBinding to have run first, because it uses the stored binding.
 * initView wires a KeepAdapter whose item clicks, deletions and long presses come back to this
 * activity. A long press puts the adapter into update mode, and Back leaves that mode before it
 * closes the screen.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ResUtil;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.CustomTopBar;

import bean.KeepItem;

import databinding.ActivityKeepBinding;

import java.util.List;

import lgtv.lvdoui.top.R;

import org.greenrobot.eventbus.ThreadMode;

import adapters.KeepAdapter;

import base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import decoration.GridSpacingDecoration;

import event.RefreshEvent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class KeepActivity extends BaseActivity implements KeepAdapter.KeepAdapterListener {

    public ActivityKeepBinding binding;
    public KeepAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_keep, null, false);
        // missingId always names the view being looked up at that moment, so the exception points
        // at the first absent one: if actionBar is found but recycler is not, missingId has moved
        // to R.id.recycler and the message names that resource.
        int missingId = R.id.actionBar;
        CustomTopBar actionBar = (CustomTopBar) ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBar != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                return binding = new ActivityKeepBinding((LinearLayout) view, actionBar, recycler, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        binding.actionBar.setTitleText("我的收藏");
        binding.actionBar.setIntroText("长按删除、单击播放");
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(null);
        binding.recycler.setAdapter(adapter = new KeepAdapter(this));
        // The layout manager and GridSpacingDecoration both take ResUtil.getColumns, so the grid
        // and its spacing use the same column count.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, ResUtil.getColumns()));
        binding.recycler.addItemDecoration(new GridSpacingDecoration(ResUtil.getColumns(), 16));
        loadKeepList();
    }

    public final void loadKeepList() {
        // Reads every stored item synchronously on the calling thread, then replaces the adapter's
        // whole list and redraws all rows; an empty table leaves an empty grid.
        List<KeepItem> list = AppDatabase.get().getKeepDao().getAll();
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // While the adapter is in update mode, Back only turns that mode off; a second Back then
        // closes the activity.
        if (adapter.update) {
            adapter.setUpdate(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only KEEP reloads the list; every other event type is ignored.
        switch (event.type) {
            case KEEP:
                loadKeepList();
                break;
        }
    }

    @Override
    public void onItemClick(KeepItem item) {
        VideoActivity.start(this, item.key, item.vodId, item.vodName, item.vodPic);
    }

    @Override
    public void onItemDelete(KeepItem item) {
        // The adapter list is not touched here; the grid changes only once onRefreshEvent reloads
        // it on a KEEP event.
        AppDatabase.get().getKeepDao().delete(item);
        RefreshEvent.keep();
    }

    @Override
    public boolean onLongClick() {
        // Returning true consumes the long press after the adapter is switched into update mode.
        adapter.setUpdate(true);
        return true;
    }
}
