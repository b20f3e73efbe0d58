/*
 * Robolectric tests of the membership dialog: one drives the flow from the home menu through a
 * plan, a pay type and the cashier page until payment closes it; the others feed HTML into the
 * page parser or replies into the result callback and check the shown texts and QR view.
 */
package app.membership;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VipTest;

import java.time.Duration;

import dialog.PayDialog;
import listener.ItemClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bean.UserInfo;
import prefs.Prefs;
import request.Request;
import stubs.StandIns;
import utils.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class MembershipDialogTest {

    @After
    public void clear() {
        // Runs after each test, resetting state through VipTest and clearing the pay_qrcode_rule
        // that configuredRulesLastMatchWins sets.
        new VipTest().clear();
        Prefs.put("pay_qrcode_rule", null);
    }

    static MembershipDialog dialog() {
        return new MembershipDialog(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static void parse(MembershipDialog dialog, String html) {
        // The page goes in as a Gson-quoted JSON string, the form onReceiveValue is given here.
        new HtmlParseCallback(new QrWebViewClient(dialog, "")).onReceiveValue(new Gson().toJson(html));
    }

    @Test
    public void opensFromHomeMenuPaysAndCloses() throws Exception {
        StandIns.start();
        Prefs.put("user_token", "t-demo");
        Prefs.put("pay_type_list", "wechat");
        AccountManager.setUser(new Gson().fromJson("{code:1,data:{user:{balance:'50.00'}}}", UserInfo.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        MembershipDialog dialog = VipTest.shown(MembershipDialog.class);
        assertEquals("账户余额:50.00", dialog.amountText.getText().toString());
        VipTest.await(() -> dialog.shopAdapter.getData().size() == 2);
        dialog.shopList.getChildAt(0).performClick();
        VipTest.shown(PayDialog.class).findViewById(lgtv.lvdoui.top.R.id.payWechat).performClick();
        String url = shadowOf(dialog.webView).getLastLoadedUrl();
        // The first plan with the wechat type must load the cashier URL with money 30.0, that pay
        // type and the poll task's memo.
        assertTrue(url, url.endsWith("?money=30.0&paytype=wechat&memo=" + dialog.pollTask.memo));
        String page = new Request<String>(url, false).header("token", "t-demo").call().body;
        // The fetched page is passed through the client the dialog installed on its web view.
        new HtmlParseCallback((QrWebViewClient) shadowOf(dialog.webView).getWebViewClient()).onReceiveValue(new Gson().toJson(page));
        assertEquals("请使用微信扫码支付30.0元", dialog.amountText.getText().toString());
        StandIns.backend.pay(dialog.pollTask.memo);
        VipTest.await(() -> {
            // The main looper is advanced two seconds per check so delayed work can run, until the
            // dialog stops showing.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
            return !dialog.isShowing();
        });
    }

    @Test
    public void cashierErrorShownAsIs() {
        MembershipDialog dialog = dialog();
        parse(dialog, "<p>收银台掉线</p>");
        // Text without a QR image is shown verbatim as the tip, and the QR view stays hidden.
        assertEquals("<p>收银台掉线</p>", dialog.tipText.getText().toString());
        assertEquals(View.GONE, dialog.qrCodeView.getVisibility());
    }

    @Test
    public void builtInQrPattern() {
        MembershipDialog dialog = dialog();
        parse(dialog, "<p>支付宝扫码 9.90元</p><img src=\"/qrcode/build?text=pay://x\">");
        assertEquals("请使用微信扫码支付9.90元", dialog.amountText.getText().toString());
        assertEquals(View.VISIBLE, dialog.qrCodeView.getVisibility());
    }

    @Test
    public void configuredRulesLastMatchWins() {
        // Two rules split by |; the second page holds both keywords, and the later rule's amount,
        // 8, wins over 12.50.
        Prefs.put("pay_qrcode_rule", "收款=>weixin://\\w+#\\d+\\.\\d+元|付款=>alipay://\\w+#共\\d+元");
        MembershipDialog dialog = dialog();
        parse(dialog, "收款 weixin://abc 12.50元");
        assertEquals("请使用微信扫码支付12.50元", dialog.amountText.getText().toString());
        parse(dialog, "收款 付款 weixin://abc 12.50元 alipay://d 共8元");
        assertEquals("请使用微信扫码支付8元", dialog.amountText.getText().toString());
    }

    @Test
    public void pollReplies() throws Exception {
        StandIns.start();
        MembershipDialog dialog = dialog();
        PaymentResultCallback callback = new PaymentResultCallback(dialog);
        // A reply of 5000 makes the dialog show the expired-code note.
        callback.onSuccess("5000");
        assertEquals("PS: 二维码已过期", dialog.amountText.getText().toString());
        dialog.show();
        dialog.payHandler = new ItemClickListener(dialog, 14);
        dialog.pollTask.memo = "m-test";
        StandIns.backend.pay("m-test");
        // Once the memo is paid, a code 0 reply must close the shown dialog.
        callback.onSuccess("{\"code\":0}");
        VipTest.await(() -> {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
            return !dialog.isShowing();
        });
    }
}
