/*
 * Robolectric tests cover the VIP screen: plans, upgrades paid from the balance, online payment
 * through a QR page with polling, order expiry, and card-key redemption. The vip helper sets
 * backend balances, a token and a user, then opens VipActivity from More and waits until the plans
 * and the user line are loaded. pick chooses a plan row and, when given an id, a button in the
 * PayDialog. Tests change backend state in StandIns directly (pay, cards), and the After method
 * clears the account and pay-type keys.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import handlers.PayWebViewClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import bean.UserInfo;
import dialog.PayDialog;
import lgtv.lvdoui.top.R;
import prefs.Prefs;
import request.Request;
import stubs.StandIns;
import utils.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @After
    public void clear() {
        // These keys are reset after each test because pay_type_list decides whether a plan pick
        // only toasts or opens the PayDialog.
        for (String key : new String[]{"user_token", "user_info", "pay_type_list"}) Prefs.put(key, null);
    }

    /**
     * Same polling as MoreActivityTest.await: up to 100 rounds of idling the main looper and
     * sleeping 50 ms, then an assertion.
     */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A logged-in user opens the VIP screen from More's VIP row. */
    static VipActivity vip(String token) throws Exception {
        StandIns.start();
        // Backend user 0 gets a balance of 50.00 and user 1 gets 5.00; t-demo later shows 50.00,
        // and t-poor starts from 5.00.
        StandIns.backend.users.get(0).getAsJsonObject().addProperty("balance", "50.00");
        StandIns.backend.users.get(1).getAsJsonObject().addProperty("balance", "5.00");
        Prefs.put("user_token", token);
        // A user with a blank name and a zero balance is set so that More's essential row opens
        // VipActivity; the name checked later differs from this blank one, so it comes from the
        // screen's own load.
        AccountManager.setUser(new Gson().fromJson("{code:1,data:{user:{name:'',balance:'0'}}}", UserInfo.class));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.binding.essential.performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        // Waits until the plan list holds three items and the user time line is filled.
        await(() -> vip.shopAdapter.getData().size() == 3 && vip.binding.userTimeText.length() > 0);
        return vip;
    }

    public static <T> T shown(Class<T> type) {
        // Keeps the last shown dialog of the type, or null when none of that type is shown.
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((a, b) -> b).orElse(null));
    }

    static void pick(VipActivity vip, int plan, int payType) {
        vip.binding.shopList.getChildAt(plan).performClick();
        // A payType of 0 means no dialog button is clicked, for the cases where the plan click
        // alone decides the outcome.
        if (payType != 0) shown(PayDialog.class).findViewById(payType).performClick();
    }

    static void toast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensFromMoreWithPlansAndUser() throws Exception {
        VipActivity vip = vip("t-demo");
        assertEquals("演示用户", vip.binding.userNameText.getText().toString());
        // The line must show an expiry year in the 2000s and the balance of 50.00.
        assertTrue(vip.binding.userTimeText.getText().toString().matches("VIP到期时间: 20\\d\\d-.* 余额:50.00"));
    }

    @Test
    public void planWithinBalanceUpgrades() throws Exception {
        VipActivity vip = vip("t-demo");
        // Plan 1 is paid from the balance, so 50.00 falls to 20.00, a price of 30.00.
        pick(vip, 1, 0);
        toast("升级成功~");
        await(() -> vip.binding.userTimeText.getText().toString().endsWith("余额:20.00"));
    }

    @Test
    public void noPayTypesOnlyToasts() throws Exception {
        VipActivity vip = vip("t-poor");
        // With no pay_type_list stored, picking plan 1 on a balance of 5.00 only shows a toast.
        pick(vip, 1, 0);
        assertEquals("暂不支持在线购买套餐！请联系客服开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPageQrThenPollUntilPaid() throws Exception {
        Prefs.put("pay_type_list", "wechat,alipay");
        VipActivity vip = vip("t-poor");
        pick(vip, 1, R.id.payAlipay);
        String url = shadowOf(vip.binding.webView).getLastLoadedUrl();
        // The pay page URL carries the amount 25.0, the chosen pay type and the activity's order
        // memo.
        assertTrue(url, url.endsWith("?money=25.0&paytype=alipay&memo=" + vip.memo));
        String page = new Request<String>(url, false).header("token", "t-poor").call().body;
        ((PayWebViewClient) shadowOf(vip.binding.webView).getWebViewClient()).onReceiveValue(new Gson().toJson(page));
        assertEquals("请支付25.0元", vip.binding.reallyPriceText.getText().toString());
        // Two seconds of looper time and half a second of real time pass while the order is still
        // unpaid; only then does the backend mark the memo as paid.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        StandIns.backend.pay(vip.memo);
        // Each round advances the looper by 2 s until the completion toast appears; after that the
        // expiry cover is hidden and the balance goes from 5.00 to 30.00.
        await(() -> {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
            return "支付完成".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(View.GONE, vip.binding.expiredLayout.getVisibility());
        await(() -> vip.binding.userTimeText.getText().toString().endsWith("余额:30.00"));
    }

    @Test
    public void unknownOrderExpiresThenNewQrHidesTheCoverAndKeysReset() throws Exception {
        Prefs.put("pay_type_list", "wechat");
        VipActivity vip = vip("t-poor");
        // Plan 2 is picked but no page is fed to the client, so after 2 s the expired cover shows
        // with its tip.
        pick(vip, 2, R.id.payWechat);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        await(() -> vip.binding.expiredLayout.getVisibility() == View.VISIBLE);
        assertEquals("二维码已过期", vip.binding.qrTip.getText().toString());
        // A new pick with a served page shows the price and hides the cover again.
        pick(vip, 1, R.id.payWechat);
        String page = new Request<String>(shadowOf(vip.binding.webView).getLastLoadedUrl(), false).header("token", "t-poor").call().body;
        ((PayWebViewClient) shadowOf(vip.binding.webView).getWebViewClient()).onReceiveValue(new Gson().toJson(page));
        assertEquals("请支付25.0元", vip.binding.reallyPriceText.getText().toString());
        assertEquals(View.GONE, vip.binding.expiredLayout.getVisibility());
        // A DPAD_DOWN key-down resets the price line to its prompt text.
        vip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("请选择套餐", vip.binding.reallyPriceText.getText().toString());
    }

    @Test
    public void cardKeysDeleteAndRedeem() throws Exception {
        VipActivity vip = vip("t-demo");
        // Removing used from every backend card lets the redemption below succeed.
        StandIns.backend.cards.forEach((JsonElement c) -> c.getAsJsonObject().remove("used"));
        vip.binding.vipJumpCard.performClick();
        VipCardActivity card = Robolectric.buildActivity(VipCardActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        // Each key button is found by a tag equal to its character; the extra Q gives the delete
        // button one character to remove, which leaves VIP7DAYS.
        for (char c : "VIP7DAYSQ".toCharArray()) card.binding.root.findViewWithTag(String.valueOf(c)).performClick();
        card.binding.deleteButton.performClick();
        assertEquals("VIP7DAYS", card.binding.cardEditText.getText().toString());
        card.binding.sendButton.performClick();
        toast("兑换成功");
    }
}
