package com.zennovio.android.tv.ui.activity;

import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bean.GroupResponse;
import bean.ShopItem;

import utils.AccountRequest;

/**
 * Fills the VIP screen's plan list from api/group/index; with no plans the empty text shows.
 */
public final class GroupListener implements AccountRequest.Callback {

    public final VipActivity activity;

    public GroupListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        activity.binding.progressBar.setVisibility(View.GONE);
        GroupResponse response = new Gson().fromJson(body, GroupResponse.class);
        List<ShopItem> items = new ArrayList<>();
        if (response != null && response.getCode() == 1 && response.getList() != null) {
            for (GroupResponse.GroupItem group : response.getList()) {
                ShopItem item = new ShopItem();
                item.id = group.getId();
                item.name = group.getName();
                item.price = group.getPrice();
                item.days = group.getDays();
                item.remark = group.getRemark();
                items.add(item);
            }
        }
        activity.shopAdapter.setNewData(items);
        activity.binding.shopNullText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        onSuccess(null);
    }
}
