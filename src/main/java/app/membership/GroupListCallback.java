/*
 * Turns the plan-list response requested by MembershipDialog into rows for its shop list. The JSON
 * body is parsed with Gson into a GroupResponse. Only a parsed response with code 1 and a non-null
 * list reveals the QR view and hides the progress bar. Building the ShopItem rows and handing them
 * to the adapter is posted to the dialog's main-looper handler, so the adapter changes on the UI
 * thread.
 */
package app.membership;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import bean.GroupResponse;
import bean.ShopItem;
import utils.AccountRequest;

/**
 * 会员组回调
 */
public final class GroupListCallback implements AccountRequest.Callback {

    /**
     * Dialog that created this callback; its views, handler and adapter are the ones updated here.
     */
    public final MembershipDialog dialog;

    public GroupListCallback(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String groupsJson) {
        if (groupsJson != null) {
            Log.d("OpenMembershipDialog", "会员组数据: " + groupsJson);

            try {
                GroupResponse parseGroupResponse;
                parseGroupResponse = new Gson().fromJson(groupsJson, GroupResponse.class);
                // Any other code, a null list or a null body leaves the progress bar spinning and
                // the list untouched.
                if (parseGroupResponse != null && parseGroupResponse.getCode() == 1 && parseGroupResponse.getList() != null) {
                    dialog.qrCodeView.setVisibility(View.VISIBLE);
                    dialog.progressBar.setVisibility(View.GONE);
                    dialog.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseQuickAdapter adapter = dialog.shopAdapter;
                            GroupResponse response = parseGroupResponse;
                            Objects.requireNonNull(dialog);

                            // Each GroupItem is copied field by field; with three groups, indexes
                            // 1 and 2 become rows and index 0 produces none.
                            List<GroupResponse.GroupItem> data = response.getList();
                            List<ShopItem> newData = new ArrayList<>();
                            // 从第二项开始填充列表
                            for (int i = 1; i < response.getList().size(); i++) {
                                ShopItem item = new ShopItem();
                                item.id = data.get(i).getId();
                                item.name = data.get(i).getName();
                                item.price = data.get(i).getPrice();
                                item.days = data.get(i).getDays();
                                item.remark = data.get(i).getRemark();
                                newData.add(item);
                            }
                            // Replaces the adapter's rows wholesale, so a repeated response does
                            // not add duplicate rows.
                            adapter.setNewData(newData);
                        }
                    });
                }
            } catch (JsonSyntaxException e) {
                // A malformed body is swallowed here, and the dialog stays in its loading state.
                e.fillInStackTrace();
            }
        }
    }

    /**
     * Request failures are ignored, so the progress bar stays visible.
     */
    @Override
    public void onError(String error) {
    }

}
