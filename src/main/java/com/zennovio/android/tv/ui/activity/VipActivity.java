/*
 * Runs the VIP purchase screen, showing the account, a plan list, a customer-service picture, and
 * either a payment QR code or a payment web page. initView reads the stored user token, sets up
 * the plan list, requests "api/group/index" with that token, and then creates pollRunnable.
 * loadPayPage posts pollRunnable through App with a 2000 ms delay and loads the recharge page into
 * the WebView; showPayQrCode replaces the service picture with a payment code. Moving up or down,
 * Back with the page open, onPause and onDestroy each remove pollRunnable, and onResume fetches
 * user info again.
 */
package com.zennovio.android.tv.ui.activity;

import text.TextUtil;

import utils.AccountManager;
import utils.AccountRequest;
import utils.AccountRequest.ApiCallback;
import utils.ApiUrls;
import utils.ImgUtil;
import utils.QrCodeUtil;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.handlers.DelayedAction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennovio.android.tv.App;

import databinding.VipBinding;

import dialog.PayDialog;
import app.ui.handlers.MoreLongClickListener;
import handlers.PayWebViewClient;
import handlers.UserInfoCallback;
import app.ui.handlers.VipClickListener;
import handlers.VipScrollListener;

import lgtv.lvdoui.top.R;

import bean.UserInfo;

import http.RequestBuilder;

import player.MultiTargetListener;

import request.Request;

import login.LoginModeClickListener;

import prefs.PrefUtil;

import adapter.ShopAdapter;

import image.ImageOptions;

import base.BaseActivity;

import click.PushClickListener;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in getViewBinding; every other method reaches its views through it.
     */
    public VipBinding binding;

    public PayDialog payHelper;
    /**
     * Cached once in initView and sent as the "token" header by loadPayPage; onResume reads the
     * preference again rather than this copy.
     */
    public String userToken;
    public String payType = "wechat";
    public ShopAdapter shopAdapter;
    public int selectedIndex = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DelayedAction pollRunnable;
    public String memo;


    /**
     * Loads the recharge submit page with the user token sent as a "token" header. pollRunnable is
     * removed before being re-posted with a 2000 ms delay, so at most one run is pending per call.
     */
    public static void loadPayPage(VipActivity activity, double amount, String payType, String memo) {
        App.removeCallbacks(activity.pollRunnable);
        App.post(activity.pollRunnable, 2000L);
        // The generator preference defaults to ""; only the value "2" makes the WebView visible,
        // and any other value, empty included, registers a JavaScript interface named "PC"
        // instead.
        String generator = PrefUtil.getString("pay_qr_code_generator", "");
        // The code spinner is shown at the start of every load; showPayQrCode and onBackPressed
        // hide it again.
        activity.binding.codeProgressBar.setVisibility(View.VISIBLE);
        if (generator.equals("2")) {
            activity.binding.webView.setVisibility(View.VISIBLE);
        }
        // A new PayWebViewClient carrying the generator value is set on every call, replacing any
        // earlier client.
        activity.binding.webView.setWebViewClient(new PayWebViewClient(activity, generator));
        if (!generator.equals("2")) {
            activity.binding.webView.addJavascriptInterface(new WebViewClient(), "PC");
        }
        // A non-focusable WebView cannot take D-pad focus, so key navigation stays on the native
        // views.
        activity.binding.webView.setFocusable(false);
        WebSettings settings = activity.binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The user agent sent with the page request is the literal string "PC".
        settings.setUserAgentString("PC");
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        HashMap<String, String> headers = new HashMap<>();
        // Cookie acceptance is switched on through the shared CookieManager before the page loads.
        CookieManager.getInstance().setAcceptCookie(true);
        headers.put("token", activity.userToken);
        // The query is joined by plain string concatenation: amount 30.0, payType "alipay" and
        // memo "m1" append "?money=30.0&paytype=alipay&memo=m1" to the built base URL.
        activity.binding.webView.loadUrl(ApiUrls.build("index/Recharge/submit") + "?money=" + amount + "&paytype=" + payType + "&memo=" + memo, headers);
    }

    /**
     * Fills the avatar, name and expiry/balance line only when user info is present and its code
     * is 1; otherwise those views keep their old content, but the click and long-click listeners
     * below are still attached.
     */
    public static void showUserInfo(VipActivity activity) {
        UserInfo userInfo = AccountManager.getUserInfo();
        if (userInfo != null && userInfo.getCode() == 1) {
            String avatar = ApiUrls.resolve(userInfo.getData().getUser().getAvatar());
            ImageView avatarImage = activity.binding.avatarImage;
            avatarImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // An avatar that resolves to null or "" shows the bundled default; otherwise Glide
            // loads it with that same default as both placeholder and error image.
            if (TextUtils.isEmpty(avatar)) {
                avatarImage.setImageResource(R.drawable.user_avatar);
            } else {
                Glide.with(App.instance).asDrawable().load(ImgUtil.buildUrl(avatar)).apply(ImageOptions.defaults())
                        .error(R.drawable.user_avatar).placeholder(R.drawable.user_avatar)
                        .listener(ImgUtil.listener(avatarImage)).into(avatarImage);
            }
            String userName = userInfo.getData().getUser().getName();
            StringBuilder builder = TextUtil.builder("VIP到期时间: ");
            // End time is treated as seconds, while Date takes milliseconds, so 90 becomes 90000L
            // before it is formatted as yyyy-MM-dd HH:mm:ss with Locale.CHINA.
            long endTime = userInfo.getData().getUser().getEndTime();
            String userTime = builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(endTime * 1000L))).append(" 余额:").append(userInfo.getData().getUser().getBalance()).toString();
            activity.binding.userTimeText.setText(userTime);
            activity.binding.userNameText.setText(userName);
        }
        // The login mode defaults to "" and is passed to the click listener exactly as read.
        String loginMode = PrefUtil.getString("operate_login_mode", "");
        activity.binding.vipUserLayout.setOnClickListener(new LoginModeClickListener(activity, loginMode, 1));
        activity.binding.vipUserLayout.setOnLongClickListener(new MoreLongClickListener(activity, 2));
    }

    /**
     * Checks each required child in a fixed order and keeps id on the view being sought, so the
     * exception names the first missing one. Some views, such as activity_vip_pay, contentLayout
     * and tv_appName, are only checked for presence and are not passed to the binding; the view
     * with id forumContext becomes the binding's webView.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        int id = R.id.QRCodeFailure;
        LinearLayout qrCodeFailure = (LinearLayout) ViewBindings.findChildViewById(view, R.id.QRCodeFailure);
        if (qrCodeFailure != null) {
            id = R.id.activity_vip_pay;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.activity_vip_pay) != null) {
                id = R.id.contentLayout;
                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.forumContext;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.forumContext);
                    if (webView != null) {
                        id = R.id.ivShopNull;
                        TextView shopNullText = (TextView) ViewBindings.findChildViewById(view, R.id.ivShopNull);
                        if (shopNullText != null) {
                            id = R.id.llAbout;
                            LinearLayout aboutLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAbout);
                            if (aboutLayout != null) {
                                id = R.id.ll_payType_tt;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.ll_payType_tt) != null) {
                                    id = R.id.ll_payType_ttt;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.ll_payType_ttt) != null) {
                                        id = R.id.llTutorial;
                                        LinearLayout tutorialLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.llTutorial);
                                        if (tutorialLayout != null) {
                                            id = R.id.ll_vip_user;
                                            LinearLayout vipUserLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.ll_vip_user);
                                            if (vipUserLayout != null) {
                                                id = R.id.mCodeProgressBar;
                                                ProgressBar codeProgressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                        R.id.mCodeProgressBar);
                                                if (codeProgressBar != null) {
                                                    id = R.id.mProgressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                            R.id.mProgressBar);
                                                    if (progressBar != null) {
                                                        id = R.id.payTypeTitle;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.payTypeTitle) != null) {
                                                            id = R.id.reallyPrice;
                                                            TextView reallyPriceText = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.reallyPrice);
                                                            if (reallyPriceText != null) {
                                                                id = R.id.tv_appName;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_appName) != null) {
                                                                    id = R.id.tvPaymentTip;
                                                                    TextView paymentTipText = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvPaymentTip);
                                                                    if (paymentTipText != null) {
                                                                        id = R.id.tvShopList;
                                                                        RecyclerView shopList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvShopList);
                                                                        if (shopList != null) {
                                                                            id = R.id.tv_Title3;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_Title3)
                                                                                    != null) {
                                                                                id = R.id.userName;
                                                                                TextView userNameText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.userName);
                                                                                if (userNameText != null) {
                                                                                    id = R.id.userTime;
                                                                                    TextView userTimeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.userTime);
                                                                                    if (userTimeText != null) {
                                                                                        id = R.id.vipAvatar;
                                                                                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                R.id.vipAvatar);
                                                                                        if (avatarImage != null) {
                                                                                            id = R.id.vipJumpCard;
                                                                                            LinearLayout vipJumpCard = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                    R.id.vipJumpCard);
                                                                                            if (vipJumpCard != null) {
                                                                                                id = R.id.vipQrcodeImg;
                                                                                                ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.vipQrcodeImg);
                                                                                                if (qrCodeImage != null) {
                                                                                                    // The root is cast to FrameLayout, so the layout's
                                                                                                    // root must be of that type.
                                                                                                    return binding = new VipBinding((FrameLayout) view, qrCodeFailure,
                                                                                                            webView, shopNullText, aboutLayout, tutorialLayout,
                                                                                                            vipUserLayout, codeProgressBar, progressBar,
                                                                                                            reallyPriceText, paymentTipText, shopList,
                                                                                                            userNameText, userTimeText, avatarImage,
                                                                                                            vipJumpCard, qrCodeImage);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The token is read before the plan request below, which sends it; a missing preference
        // yields "".
        userToken = PrefUtil.getString("user_token", "");
        loadServiceImage();

        // Plans are shown as a vertical list, each item offset by SpaceItemDecoration.
        binding.shopList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.shopList.addItemDecoration(new SpaceItemDecoration());

        shopAdapter = new ShopAdapter();
        // Item clicks go to a shared MultiTargetListener built with this activity and index 15.
        shopAdapter.setOnItemClickListener(new MultiTargetListener(this, 15));
        binding.shopList.addOnScrollListener(new VipScrollListener(this));

        binding.shopList.setAdapter(shopAdapter);
        // The params map stays empty, so only the "token" param set just before it carries data.
        HashMap<String, String> params = new HashMap<>();
        String token = userToken;
        GroupListener observer = new GroupListener(this);
        String url = ApiUrls.build("api/group/index");
        // The builder gets the full built URL, while the tag and the callback key use the bare API
        // path.
        Request request = new RequestBuilder<>(url);
        // The plan-list request is tagged with its API path.
        request.tag = "api/group/index";
        request.param("token", token);
        request.params(params);
        // The response is delivered to GroupListener through an ApiCallback keyed with the same
        // path as the tag.
        request.execute(new ApiCallback("api/group/index", observer));
        // pollRunnable exists only after initView has run. loadPayPage, the key handler and the
        // lifecycle methods all rely on it.
        pollRunnable = new DelayedAction(this, 26);

    }

    /**
     * Shows the customer-service picture stored in preferences: a value starting with "http" is
     * itself encoded into a QR bitmap, and anything else, "" included, is resolved against the API
     * base and loaded as an image. dispatchKeyEvent calls this to put the service picture back in
     * place of a payment code.
     */
    public final void loadServiceImage() {
        String qrContent = PrefUtil.getString("picture_customer_service", "");
        if (qrContent.startsWith("http")) {
            binding.qrCodeImage.setImageBitmap(QrCodeUtil.create(qrContent, 250, 2));
            return;
        }
        // Reads the raw preference map directly with a String cast, instead of the defaulted
        // getString used above.
        ImgUtil.load("s", ApiUrls.resolve((String) PrefUtil.values.get("picture_customer_service")), binding.qrCodeImage);
    }

    /**
     * Static entry point for the user-info request, the same call onResume makes, reporting to a
     * UserInfoCallback for the given activity.
     */
    public static void requestUserInfo(VipActivity activity, String token) {
        new AccountRequest().getUserInfo(token, new UserInfoCallback(activity));
    }


    /**
     * On each key-down of D-pad up or down, auto-repeat events included, the price label returns
     * to the plan prompt, any pending pollRunnable is cancelled, and the service picture replaces
     * a payment code. Every event still goes on to super, so focus keeps moving.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.reallyPriceText.setText("请选择套餐");
                App.removeCallbacks(pollRunnable);
                loadServiceImage();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void initEvent() {
        // vipJumpCard and aboutLayout share VipClickListener and are told apart by index 0 and 1.
        binding.vipJumpCard.setOnClickListener(new VipClickListener(this,0));
        binding.tutorialLayout.setOnClickListener(new PushClickListener(this, 7));
        binding.aboutLayout.setOnClickListener(new VipClickListener(this,1));
    }


    /**
     * Shows url as a payment QR code with the amount taken from rmb, and hides the loading spinner
     * and the failure layout.
     */
    public final void showPayQrCode(String url, String rmb) {
        // Keep the last amount found in the text
        Pattern pattern = Pattern.compile("(?<!\\d)\\d+(\\.\\d{1,2})?(?!\\d)");
        // The pattern matches a digit run that touches no other digit, with an optional one- or
        // two-digit fraction; for "3个月 30.00元" the loop takes "3" and then "30.00", leaving rmb as
        // "30.00". Text with no number leaves rmb unchanged.
        Matcher matcher = pattern.matcher(rmb);
        while (matcher.find()) rmb = matcher.group();
        Objects.equals(payType, "wechat");
        binding.qrCodeImage.setVisibility(View.VISIBLE);
        binding.codeProgressBar.setVisibility(View.GONE);
        binding.qrCodeFailure.setVisibility(View.GONE);
        // With rmb "30.00" the label reads "请支付30.00元".
        binding.reallyPriceText.setText(String.format("请支付%s元", rmb));
        Bitmap bitmap = QrCodeUtil.create(url, 250, 2);
        binding.qrCodeImage.setImageBitmap(bitmap);
    }


    /**
     * Adds an 8-pixel gap below and to the right of every plan item; the top and left edges get no
     * offset.
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public final int spacing = 8;

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
            outRect.right = spacing;
        }
    }




    /**
     * Back first closes a visible payment WebView and cancels pollRunnable. Only when the WebView is
     * hidden does Back leave the screen.
     */
    @Override
    public final void onBackPressed() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            // The code spinner is hidden as well, because loadPayPage turned it on when the page
            // started loading.
            binding.codeProgressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
            App.removeCallbacks(pollRunnable);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // WebView teardown failures are printed and swallowed, so the pollRunnable removal after the
        // try block always runs.
        super.onDestroy();
        try {
            binding.webView.clearCache(true);
            // An empty HTML document replaces the current page before the history is cleared, the
            // child views are removed and the WebView is destroyed.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.removeCallbacks(pollRunnable);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels any pending pollRunnable so it does not fire while the screen is in the background.
        App.removeCallbacks(pollRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The token is read from preferences again rather than from userToken, so a token saved
        // after initView is the one used here.
        String token = PrefUtil.getString("user_token", "");
        new AccountRequest().getUserInfo(token, new UserInfoCallback(this));
    }

   
}
