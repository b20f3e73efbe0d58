package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lgtv.lvdoui.top.R;

/**
 * Offers the pay channels whose label is given; picking one closes the dialog and hands the channel
 * ("wechat" or "alipay") to the callback.
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void onPay(String payType);
    }

    public final Callback callback;

    public PayDialog(Context context, String wechat, String alipay, Callback callback) {
        super(context, R.style.CustomDialogStyleDim);
        this.callback = callback;
        setContentView(R.layout.dialog_pay);
        offer(R.id.payWechat, wechat, "wechat");
        offer(R.id.payAlipay, alipay, "alipay");
    }

    private void offer(int id, String label, String payType) {
        TextView view = findViewById(id);
        view.setVisibility(label == null ? View.GONE : View.VISIBLE);
        view.setText(label);
        view.setTag(payType);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        callback.onPay((String) view.getTag());
    }
}
