package callback;

import com.zennovio.android.tv.ui.activity.VipActivity;

import dialog.PayDialog;

/**
 * The VIP screen's pay channel pick: a new order memo, then the recharge page for the missing amount.
 */
public class PayCallback implements PayDialog.Callback {

    public final VipActivity activity;
    public final double amount;
    public final String name;

    public PayCallback(VipActivity activity, double amount, String name) {
        this.activity = activity;
        this.amount = amount;
        this.name = name;
    }

    @Override
    public void onPay(String payType) {
        activity.payType = payType;
        activity.memo = activity.userToken + System.currentTimeMillis();
        activity.binding.reallyPriceText.setText(name);
        VipActivity.loadPayPage(activity, amount, payType, activity.memo);
    }
}
