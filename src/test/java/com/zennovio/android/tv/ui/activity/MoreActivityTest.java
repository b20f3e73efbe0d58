/*
 * Robolectric tests drive the More screen through sign-in, the VIP row, sign-out and the player
 * settings page, and they assert on view bindings, toasts, dialogs and Prefs. The static helpers
 * are shared with other tests: await polls the main looper until a condition holds, next turns the
 * last started intent into a built activity, and home, open and login build screens in the states
 * the tests need. Each test starts from signedOutDefaults, which clears the account and player
 * keys so that no test depends on another's Prefs.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import databinding.SettingPlayerBinding;
import dialog.LoginDialog;
import prefs.Prefs;

/** More screen (account, login, logout) and player settings. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between checks, which gives
     * a condition about 5 s of real time; the final assertTrue fails the test if the condition
     * still does not hold.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes the next started intent off the queue, so each started activity can be read only once;
     * the class-name assertion fails early if navigation went elsewhere, and the intent is passed
     * on so its extras reach the new activity.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static HomeActivity home() {
        // OFF_SCREEN_ACTIVITY is set before HomeActivity is built; PushActivityTest shows that
        // with it unset the home screen starts ScreenSaver, and that intent would then be the one
        // next reads.
        Prefs.put("OFF_SCREEN_ACTIVITY", true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns right after the login click without waiting, so callers must await the label or
     * toast that marks the outcome.
     */
    static MoreActivity login(String password) {
        MoreActivity more = open(MoreActivity.class);
        // While signed out, clicking the essential row shows the LoginDialog, which is read back
        // here as the latest dialog.
        more.binding.essential.performClick();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.username.setText("demo");
        dialog.password.setText(password);
        dialog.login.performClick();
        return more;
    }

    /**
     * Builds one string for a single equality check: the seven row texts, then the visibilities of
     * the http, buffer, tunnel and caption rows as digits, where 0 is View.VISIBLE and 8 is
     * View.GONE; a trailing 0008 means only the caption row is hidden.
     */
    static String texts(SettingPlayerActivity player) {
        SettingPlayerBinding b = player.binding;
        return String.join(" ", b.uaText.getText(), b.tunnelText.getText(), b.flagText.getText(), b.httpText.getText(), b.subtitleText.getText(),
                b.captionText.getText(), b.bufferText.getText(), "" + b.httpLayout.getVisibility() + b.bufferLayout.getVisibility()
                        + b.tunnelLayout.getVisibility() + b.captionLayout.getVisibility());
    }

    @Before
    public void signedOutDefaults() throws Exception {
        stubs.StandIns.start();
        // Every account and player key is reset to null, so each test starts signed out with the
        // default player values.
        for (String key : new String[]{"user_info", "user_token", "ua", "exo_tunnel", "flag", "exo_http", "exo_buffer", "subtitle_size", "caption", "player"}) Prefs.put(key, null);
    }

    @Test
    public void moreFromHomeShowsDeviceLogsInOpensVipAndLogsOut() throws Exception {
        HomeActivity home = home();
        home.binding.llMore.performClick();
        // The version text is read from the More screen reached through the home screen's More
        // button, before any login.
        assertEquals("版本：2.1.2240113", next(home, MoreActivity.class).binding.versionText.getText().toString());
        MoreActivity more = login("demo123");
        // The signed-in label appears once the login request completes, and the token stored for
        // user demo must start with t-demo.
        await(() -> "会员中心".contentEquals(more.binding.tvUserVip.getText()));
        assertTrue(Prefs.getString("user_token", "").startsWith("t-demo"));
        // Once signed in, the same essential row opens VipActivity instead of the login dialog,
        // and a long click signs out.
        more.binding.essential.performClick();
        next(more, VipActivity.class);
        more.binding.essential.performLongClick();
        await(() -> "您未登录".contentEquals(more.binding.tvUserVip.getText()));
        assertEquals("您已退出登录~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutStaysOutWhenMoreOpensAgain() throws Exception {
        MoreActivity more = login("demo123");
        await(() -> "会员中心".contentEquals(more.binding.tvUserVip.getText()));
        more.binding.essential.performLongClick();
        await(() -> "您已退出登录~".equals(ShadowToast.getTextOfLatestToast()));
        // Logs are cleared so that the UserActivity entry awaited below comes from the newly
        // opened screen; the label is read only after that entry appears.
        ShadowLog.clear();
        MoreActivity back = open(MoreActivity.class);
        await(() -> !ShadowLog.getLogsForTag("UserActivity").isEmpty());
        assertEquals("您未登录", back.binding.tvUserVip.getText().toString());
    }

    @Test
    public void wrongPasswordTakesTheDialogErrorPath() throws Exception {
        MoreActivity more = login("wrong");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On a wrong password the dialog stays open and no token is stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您未登录", more.binding.tvUserVip.getText().toString());
        assertFalse(Prefs.has("user_token"));
    }

    @Test
    public void logoutRefusalShowsItsMessageElseUnknownError() throws Exception {
        // With a token the backend does not accept, the long-click logout fails and the toast
        // carries the message from the response.
        Prefs.put("user_token", "t-gone");
        MoreActivity more = open(MoreActivity.class);
        more.binding.essential.performLongClick();
        await(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // Calling LogoutCallback directly with code 0 and an empty msg takes the fallback branch,
        // where the failure prefix is joined with the fixed unknown-error text.
        new LogoutCallback(more).onSuccess("{\"code\":0,\"msg\":\"\"}");
        assertEquals("退出登录失败~未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerSettingsFromMoreShowAndStoreEachRow() {
        Prefs.put("ua", "Box/1.0");
        MoreActivity more = open(MoreActivity.class);
        more.binding.setting.performClick();
        SettingActivity settings = next(more, SettingActivity.class);
        settings.player.performClick();
        SettingPlayerActivity player = next(settings, SettingPlayerActivity.class);
        // The page is reached through More, then Settings, then Player; it shows the stored ua and
        // the default value of every other row.
        assertEquals("Box/1.0 关 不显示 系统 16 默认 1 0008", texts(player));
        SettingPlayerBinding b = player.binding;
        // Each click moves its row one step, for example subtitle size 16 to 18 and buffer 1 to 2;
        // the ua row comes last because its text dialog must be the latest dialog read below.
        for (android.view.View row : new android.view.View[]{b.flagLayout, b.tunnelLayout, b.httpLayout, b.subtitleLayout, b.captionLayout, b.bufferLayout, b.uaLayout}) row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Tv/2.0");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A newly built page is checked, so the values must have been stored and not only shown on
        // the clicked views.
        assertEquals("Tv/2.0 开 显示 OkHttp 18 系统 2 0008", texts(open(SettingPlayerActivity.class)));
    }

    @Test
    public void bufferShownClampedAndRowsFollowPlayerTypeAndCaptionSettings() {
        // A stored buffer of 20 is shown as 15, and with player 1 all four checked rows are gone
        // (8888).
        Prefs.put("exo_buffer", 20);
        Prefs.put("player", 1);
        SettingPlayerActivity player = open(SettingPlayerActivity.class);
        assertTrue(texts(player).endsWith(" 15 8888"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Captioning";
        // The resolver for the captioning settings intent is registered before the page is rebuilt
        // with player 2; then all four rows are visible (0000) and the caption row can open that
        // intent.
        shadowOf(player.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_CAPTIONING_SETTINGS), info);
        Prefs.put("player", 2);
        player = open(SettingPlayerActivity.class);
        assertTrue(texts(player).endsWith(" 15 0000"));
        player.binding.captionLayout.performLongClick();
        assertEquals(Settings.ACTION_CAPTIONING_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
        // From the clamped value of 15, one click wraps the buffer back to 1.
        player.binding.bufferLayout.performClick();
        assertEquals("1", player.binding.bufferText.getText().toString());
    }
}
