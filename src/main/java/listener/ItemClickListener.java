/*
 * Drives the plan purchase flow. A plan click stores the plan's price, registers this object as
 * the dialog's pay handler and opens a pay dialog. Choosing a channel records it, builds a memo
 * from the dialog token and the current time, and loads the payment page. onSuccess dismisses the
 * dialog.
 */
package listener;

import android.view.View;

import app.membership.MembershipDialog;

import bean.ShopItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.PayDialog;

import payment.Pay;

import prefs.PrefUtil;

import utils.ToastUtil;

/**
 * Plan clicks of the membership dialog (kind 14): the user picks a pay channel, the recharge page of
 * the plan's price loads, and a paid order closes the dialog.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener, PayDialog.Callback, Pay, MembershipDialog.OnPayListener {

    public final MembershipDialog dialog;
    public final int kind;
    public double price;

    public ItemClickListener(MembershipDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopItem item = (ShopItem) adapter.getItem(position);
        // A null item ignores the click and keeps the earlier price.
        if (item == null) return;
        price = item.price;
        dialog.payHandler = this;
        String payTypes = PrefUtil.getString("pay_type_list", "");
        // An empty pay type list shows a message instead of the pay dialog. Otherwise each channel
        // whose tag appears in the list gets a label, and a missing one is passed as null.
        if (payTypes.isEmpty()) ToastUtil.show("\u6682\u4e0d\u652f\u6301\u5728\u7ebf\u8d2d\u4e70\u5957\u9910\uff01\u8bf7\u8054\u7cfb\u5ba2\u670d\u5f00\u901a");
        else new PayDialog(dialog.getContext(), payTypes.contains("wechat") ? "微信" : null, payTypes.contains("alipay") ? "支付宝" : null, this).show();
    }

    @Override
    public void onPay(String payType) {
        dialog.payChannel = payType;
        // Appending the current millisecond time gives each payment attempt with the same token a
        // different memo.
        dialog.pollTask.memo = dialog.token + System.currentTimeMillis();
        MembershipDialog.loadPaymentPage(dialog, price, payType, dialog.pollTask.memo);
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
    }
}
