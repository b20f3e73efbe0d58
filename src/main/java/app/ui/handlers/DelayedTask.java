package app.ui.handlers;

import app.membership.MembershipDialog;
import app.membership.PaymentResultCallback;

import http.RequestBuilder;

import utils.AccountRequest;
import utils.ApiUrls;

/**
 * The membership dialog's order check (kind 7): asks the backend for the status of the order memo.
 */
public final class DelayedTask implements Runnable {

    public final MembershipDialog dialog;
    public final int kind;
    public String memo;

    public DelayedTask(MembershipDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        new RequestBuilder<String>(ApiUrls.build("api/order/status")).param("memo", memo)
                .execute(new AccountRequest.ApiCallback("api/order/status", new PaymentResultCallback(dialog)));
    }
}
