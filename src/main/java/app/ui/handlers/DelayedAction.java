/*
 * A Runnable posted for later. Its kind picks the job, and its target is cast to the screen that
 * kind expects, so a mismatched pair throws ClassCastException when it runs. Kind 24 clears the
 * home screen's exit confirmation flag, 25 finishes the activity, and 26 queries the order status
 * for the VIP screen's memo. Any other kind does nothing.
 */
package app.ui.handlers;

/**
 * Delayed tasks of the home, screen saver and VIP screens, chosen by kind.
 */
public final class DelayedAction implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ((com.zennovio.android.tv.ui.activity.HomeActivity) target).confirmExit = false;
                break;
            case 25:
                ((android.app.Activity) target).finish();
                break;
            case 26: {
                com.zennovio.android.tv.ui.activity.VipActivity activity = (com.zennovio.android.tv.ui.activity.VipActivity) target;
                // The memo is read when the task runs, not when it was posted, so a memo changed
                // in the meantime is the one queried.
                new http.RequestBuilder<String>(utils.ApiUrls.build("api/order/status")).param("memo", activity.memo)
                        .execute(new utils.AccountRequest.ApiCallback("api/order/status", new VipPollCallback(activity)));
                break;
            }
            default:
                break;
        }
    }
}
