/*
 * Robolectric tests cover pushing media to the app over its local HTTP server, and the screen
 * saver. The push test opens PushActivity from the home screen, reads the served address, sends
 * push and search requests with get, and uses opened to wait for the screen each request starts.
 * The saver tests set the banner config through AccountManager and drive ScreenSaver with looper
 * time and key events. The await, next and open helpers come from MoreActivityTest.
 */
package com.zennovio.android.tv.ui.activity;

import static com.zennovio.android.tv.ui.activity.MoreActivityTest.await;
import static com.zennovio.android.tv.ui.activity.MoreActivityTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import bean.AppConfig;
import prefs.Prefs;
import server.Server;
import utils.AccountManager;

/** Push screen and local server, screen saver. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    /**
     * Reads the whole response of a plain GET and decodes it as UTF-8.
     */
    static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }

    /**
     * Waits with await until an intent is queued on the given activity, checks its class, and
     * returns the extra that screen reads: id for VideoActivity, keyword for any other type.
     */
    static String opened(android.app.Activity from, Class<?> type) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(type == VideoActivity.class ? "id" : "keyword");
    }

    @Test
    public void pushScreenShowsServedAddressAndPushesReachHome() throws Exception {
        stubs.StandIns.start();
        HomeActivity home = MoreActivityTest.home();
        home.binding.llPush.performClick();
        PushActivity push = next(home, PushActivity.class);
        String address = Server.Loader.INSTANCE.getAddress(false);
        // The address handed out by Server.Loader must appear in the push screen's info text.
        assertTrue(push.binding.info.getText().toString().contains(address));
        assertNotNull(push.binding.code.getDrawable());
        // The first intent started from the push screen is the runtime permission request, whose
        // first requested permission is WRITE_EXTERNAL_STORAGE.
        Intent ask = shadowOf(push).getNextStartedActivity();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // The root page serves a form that posts to /push.
        assertTrue(get(address).contains("action=\"/push\""));
        get(address + "push?text=" + URLEncoder.encode("http://media.test/a.m3u8", "UTF-8"));
        // A pushed media URL reaches the home screen, which opens VideoActivity with the URL as
        // its id; a search request then opens CollectActivity with the keyword.
        assertEquals("http://media.test/a.m3u8", opened(home, VideoActivity.class));
        get(address + "search?text=" + URLEncoder.encode("流浪地球", "UTF-8"));
        assertEquals("流浪地球", opened(home, CollectActivity.class));
        // The clip button reads the primary clipboard and opens the player from the push screen
        // itself.
        push.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "http://media.test/b.mp4"));
        push.binding.clip.performClick();
        assertEquals("http://media.test/b.mp4", opened(push, VideoActivity.class));
    }

    static Banner banner(String config) {
        // The config must be set before ScreenSaver is built, because the banner children are
        // counted right after setup.
        AccountManager.setConfig(new Gson().fromJson(config, AppConfig.class));
        return (Banner) MoreActivityTest.open(ScreenSaver.class).binding.content;
    }

    @Test
    public void homeStartsSaverWithBackendBannersAndBannerClickEndsIt() throws Exception {
        stubs.StandIns.start();
        // With OFF_SCREEN_ACTIVITY unset, the home screen starts ScreenSaver by itself; the
        // controller is kept so the saver can be taken through pause, stop and destroy.
        Prefs.put("OFF_SCREEN_ACTIVITY", null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<ScreenSaver> saver = Robolectric.buildActivity(ScreenSaver.class, shadowOf(home).getNextStartedActivity()).setup();
        Banner banner = (Banner) saver.get().binding.content;
        // Two backend banners give two children; after 3 s of looper time the second one is shown,
        // and clicking it finishes the saver.
        assertEquals(2, banner.getChildCount());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(banner.getChildAt(1).isShown());
        banner.getChildAt(1).performClick();
        assertTrue(saver.get().isFinishing());
        saver.pause().stop().destroy();
        // After the saver is destroyed, the flag reads true again.
        assertTrue(Prefs.get("OFF_SCREEN_ACTIVITY", false));
    }

    @Test
    public void bannersOnlyWhenStateOneAndMoreThanOne() {
        // State 1 with a single banner, or state 0 with two banners, both leave the banner empty,
        // so banners need state 1 and more than one entry.
        assertEquals(0, banner("{state:1,banners:{list:[{image:'a.png'}]}}").getChildCount());
        assertEquals(0, banner("{state:0,banners:{list:[{image:'a.png'},{image:'b.png'}]}}").getChildCount());
    }

    @Test
    public void anyKeyOrThirtySecondsEndTheSaver() {
        ScreenSaver saver = MoreActivityTest.open(ScreenSaver.class);
        // The saver is still open after 29 s of looper time and is finishing at 30 s.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertFalse(saver.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(saver.isFinishing());
        ScreenSaver keyed = MoreActivityTest.open(ScreenSaver.class);
        // A single DPAD_CENTER key-down finishes it at once.
        keyed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(keyed.isFinishing());
    }
}
