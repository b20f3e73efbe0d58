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
        if (item == null) return;
        price = item.price;
        dialog.payHandler = this;
        String payTypes = PrefUtil.getString("pay_type_list", "");
        if (payTypes.isEmpty()) ToastUtil.show("暂不支持在线购买套餐！请联系客服开通");
        else new PayDialog(dialog.getContext(), payTypes.contains("wechat") ? "微信" : null, payTypes.contains("alipay") ? "支付宝" : null, this).show();
    }

    @Override
    public void onPay(String payType) {
        dialog.payChannel = payType;
        dialog.hideTask.memo = dialog.token + System.currentTimeMillis();
        MembershipDialog.loadPaymentPage(dialog, price, payType, dialog.hideTask.memo);
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
    }
}
