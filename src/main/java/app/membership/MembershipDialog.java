/*
 * The constructor inflates the layout, reads the stored token and shows the balance from
 * AccountManager, then requests "api/group/index" so that GroupListCallback can fill shopAdapter.
 * loadPaymentPage opens the recharge URL in the WebView. QrWebViewClient and HtmlParseCallback
 * pull the QR payload from that page and call showQrCode, which draws the bitmap and restarts
 * pollTask through resetPollTimer. Polling is cancelled in dismiss, on back press, when a plan
 * gains focus and by the callbacks; dismiss also tears the WebView down.
 */
package app.membership;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennovio.android.tv.App;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lgtv.lvdoui.top.R;

import adapter.ShopAdapter;
import bean.UserInfo;
import http.RequestBuilder;
import listener.ItemClickListener;
import request.Request;
import prefs.PrefUtil;
import app.ui.handlers.DelayedTask;
import utils.AccountManager;
import utils.AccountRequest;
import utils.ApiUrls;
import utils.QrCodeUtil;

/**
 * Membership purchase dialog. It lists the plans, loads a payment page and shows its QR code, then
 * polls for the payment result through pollTask.
 */
public final class MembershipDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    /**
     * Set to false by the only constructor, so a back press on an Activity-backed dialog also
     * finishes that Activity.
     */
    public final boolean finishOnBack;
    public ImageView qrCodeView;
    public ShopAdapter shopAdapter;
    public TvRecyclerView shopList;
    public TextView tipText;
    public TextView amountText;
    public ProgressBar progressBar;
    public WebView webView;
    public int pendingCount = 0;
    public String token;
    /**
     * Only "wechat" yields the "微信" label in showQrCode; any other value yields "支付宝".
     */
    public String payChannel = "wechat";
    /**
     * PaymentResultCallback casts this to Pay when a payment succeeds, so it must hold a Pay
     * before polling can report success.
     */
    public OnPayListener payHandler;
    public PayDelay payHandlerUnused;
    /**
     * Re-posted with a 2000 ms delay by resetPollTimer; removing it through App stops the
     * payment-status polling.
     */
    public DelayedTask pollTask;
    public UserInfo account;
    /**
     * Main-looper handler that GroupListCallback uses to update the adapter on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MembershipDialog(Context context) {
        super(context, R.style.CustomDialogStyleDim);
        this.context = context;
        this.finishOnBack = false;

        setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        setContentView(R.layout.dialog_openmembership);
        qrCodeView = findViewById(R.id.ivQRCode);
        shopList = findViewById(R.id.tvShopList);
        tipText = findViewById(R.id.tvPaymentTip);
        amountText = findViewById(R.id.tvPaymentTip2);
        progressBar = findViewById(R.id.mProgressBar);
        webView = findViewById(R.id.forumContext);
        // Stored login token; it is sent as a parameter for the plan list and as a header and
        // cookie for the payment page.
        token = PrefUtil.getString("user_token", "");
        pollTask = new DelayedTask(this, 7);
        account = AccountManager.getUserInfo();
        if (account != null && account.getData() != null) {
            String balanceStr = account.getData().getUser().getBalance();
            amountText.setText("账户余额:" + balanceStr);

        }

        shopAdapter = new ShopAdapter();
        shopAdapter.setOnItemClickListener(new ItemClickListener(this, 14));


        shopList.setOnItemListener(new ShopListListener(this));
        shopList.setAdapter(shopAdapter);
        // The QR stays hidden and the spinner visible until GroupListCallback receives a valid
        // plan list.
        qrCodeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headersMap = new HashMap<>();
        String token = this.token;
        GroupListCallback callback = new GroupListCallback(this);
        String url = ApiUrls.build("api/group/index");
        Request req = new RequestBuilder<>(url);
        req.tag = "api/group/index";
        req.param("token", token);
        req.headers(headersMap); // 设置请求头
        req.execute(new AccountRequest.ApiCallback("api/group/index", callback));

    }

    public void showQrCode(final String qrContent, String amountRaw) {
        // Every number with at most two decimals is matched and the last one wins, so "2 次 30元"
        // gives "30"; the lookarounds stop "123" from matching inside a longer digit run, and text
        // with no number is used unchanged.
        Matcher amountMatcher = Pattern.compile("(?<!\\d)\\d+(\\.\\d{1,2})?(?!\\d)").matcher(amountRaw);
        while (amountMatcher.find()) {
            amountRaw = amountMatcher.group();
        }

        String channelName = Objects.equals(payChannel, "wechat") ? "微信" : "支付宝";

        qrCodeView.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Each shown QR restarts the poll countdown, so the first status check comes 2000 ms after
        // the code appears.
        resetPollTimer();
        amountText.setText(String.format("请使用" + channelName + "扫码支付%s元", amountRaw));
        Bitmap qrBitmap = QrCodeUtil.create(qrContent, 250, 1);
        qrCodeView.setImageBitmap(qrBitmap);
    }

    /**
     * Builds the recharge URL from its arguments without URL encoding, so amount 30.0, payType
     * "alipay" and orderNo "A1" give "...index/Recharge/submit?money=30.0&paytype=alipay&memo=A1".
     * A "pay_qr_code_generator" value of "2" shows the WebView for direct use, and QrWebViewClient
     * then skips scraping. Polling is scheduled before the page even loads.
     */
    public static void loadPaymentPage(MembershipDialog dialog, double amount, String payType, String orderNo) {
        dialog.resetPollTimer();
        String payMethod = PrefUtil.getString("pay_qr_code_generator", "");
        dialog.progressBar.setVisibility(View.VISIBLE);
        if (payMethod.equals("2")) {
            dialog.webView.setVisibility(View.VISIBLE);
        }

        dialog.webView.setWebViewClient(new QrWebViewClient(dialog, payMethod));

        if (!payMethod.equals("2")) {
            dialog.webView.addJavascriptInterface(new WebViewClient(), "PC");
        }

        dialog.webView.setFocusable(false);
        WebSettings webSettings = dialog.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUserAgentString("PC");
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String url = ApiUrls.build("index/Recharge/submit") + "?money=" + amount + "&paytype=" + payType + "&memo=" + orderNo;
        final Map<String, String> headersMap = new HashMap<>();
        CookieManager.getInstance().setAcceptCookie(true);
        // The token goes as a header only on this first load; later navigations get it from the
        // cookie that QrWebViewClient sets.
        headersMap.put("token", dialog.token);
        dialog.webView.loadUrl(url, headersMap);
    }

    /**
     * Removing before posting keeps repeated calls from queuing extra copies, so the next poll
     * fires 2000 ms after the latest call.
     */
    public void resetPollTimer() {
        App.removeCallbacks(pollTask);
        App.post(pollTask, 2000);
    }

    @Override
    public void dismiss() {
        // Polling stops first, so no status callback touches the views after teardown.
        App.removeCallbacks(pollTask);
        if (webView != null) {
            try {
                webView.clearCache(true);
                // The WebView is blanked, cleared, detached and then destroyed; errors are only
                // printed, so super.dismiss still runs.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();

                ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With the field set to null, a later dismiss call skips the teardown.
            webView = null;
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While the payment page is visible, back only hides it and stops polling; the dialog
        // stays open.
        if (webView.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            App.removeCallbacks(pollTask);
            return;
        }
        boolean finish = finishOnBack;
        // dismiss runs first, so polling and the WebView are released before the Activity finishes
        // or the default back handling runs.
        dismiss();
        if (!finish && context instanceof Activity) {
            ((Activity) context).finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Type of payHandler; it declares no methods.
     */
    public interface OnPayListener {
    }
}
