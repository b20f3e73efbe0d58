/*
 * Robolectric tests for HomeActivity on a television configuration. Most tests build the home
 * screen and wait through loaded until the recommend rows arrive. They then click views, post
 * EventBus events or hand in intents, and check the started intents, prefs, database rows or
 * visible text. Because Robolectric only records activity starts, follow-up screens are built by
 * hand from the recorded intent. KeepVideoTest reuses loaded and play. The prefs these tests write
 * are reset after each test.
 */
package com.zennovio.android.tv.ui.activity;

import static com.zennovio.android.tv.ui.activity.HomeShortcutTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;

import app.membership.MembershipDialog;
import bean.History;
import com.android.cast.dlna.dmr.DLNARendererService;
import com.zennovio.android.tv.db.AppDatabase;
import config.LiveConfig;
import config.SiteConfig;
import event.CastEvent;
import event.RefreshEvent;
import event.ServerEvent;
import prefs.Prefs;
import server.ServerManager;
import stubs.StandIns;
import utils.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class HomeActivityTest {

    /**
     * Writes null to every pref key these tests set, so a mark code, cached home data or user info
     * from one test cannot change the next.
     */
    @After
    public void clear() {
        for (String key : new String[]{"mark_code", "home_data", "user_info"}) Prefs.put(key, null);
    }

    /**
     * Polls until the adapter holds more entries than the recommend index and its last entry is a
     * ListRow rather than a placeholder such as the "progress" string seen after a refresh. It
     * fails through await's assertion after about 100 polls.
     */
    static HomeActivity loaded() throws Exception {
        HomeActivity home = HomeShortcutTest.start();
        await(() -> home.adapter.size() > home.getRecommendIndex() && home.adapter.get(home.adapter.size() - 1) instanceof ListRow);
        return home;
    }

    /**
     * Returns the first intent started by action, or null if it started none. The looper is not
     * idled, so only synchronous starts are caught.
     */
    static Intent next(HomeActivity home, Runnable action) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        action.run();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper between polls, for a started
     * intent whose toString contains text. Intents that don't match are popped and lost.
     */
    static Intent started(HomeActivity home, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (intent != null && intent.toString().contains(text)) return intent;
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The message is the searched text, so a timeout names what never started.
        throw new AssertionError(text);
    }

    /**
     * Index counts laid-out children of the recycler. In these tests 0 is the function row, 2 the
     * history row and getRecommendIndex() the recommend row.
     */
    static ViewGroup row(HomeActivity home, int index) {
        return (ViewGroup) home.binding.recycler.getChildAt(index);
    }

    /**
     * Clicks card number card in the recommend row and sets up a VideoActivity from the intent
     * that click recorded, so playback, and with it history, can be driven from tests.
     */
    static VideoActivity play(HomeActivity home, int card) {
        return Robolectric.buildActivity(VideoActivity.class, next(home, () -> row(home, home.getRecommendIndex()).getChildAt(card).performClick())).setup().get();
    }

    @Test
    public void startsWithSplashClockFunctionRowHeadersAndServers() throws Exception {
        // StandIns.start must run before the activity is built, because setup triggers the home
        // loading.
        StandIns.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals("点播", ((TextView) row(home, 0).getChildAt(0)).getText().toString());
        // With an empty history the indices are already fixed at 2 and 3, so the history row keeps
        // its slot.
        assertEquals(2, home.getHistoryIndex());
        assertEquals(3, home.getRecommendIndex());
        assertTrue(home.binding.time.getText().toString().matches("\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Setup also starts the DLNA renderer service; its class name is read from the application
        // shadow's next started service.
        assertEquals(DLNARendererService.class.getName(), shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(ServerManager.Holder.INSTANCE.http);
        await(() -> home.binding.flSplash.getVisibility() == View.GONE);
        // Destroying the activity is what clears ServerManager's http field, which setup had
        // filled.
        controller.destroy();
        assertNull(ServerManager.Holder.INSTANCE.http);
    }

    @Test
    public void homeConfigFillsTilesShowsNoticeAndLogsInWithMarkCode() throws Exception {
        // The mark code is stored before start; the awaits at the end expect the activity to use
        // it to log in on its own.
        Prefs.put("mark_code", "MARK01");
        HomeActivity home = loaded();
        assertEquals("电视直播 | 高清频道", home.binding.homeLiveMemo.getText().toString());
        assertEquals("流浪地球 | 科幻巨制", home.binding.homeSellTopMemo.getText().toString());
        // The top sell tile carries an id extra, while the left tile carries a keyword extra
        // instead.
        assertEquals("v1", next(home, home.binding.homeSellTop::performClick).getStringExtra("id"));
        assertEquals("热门综艺", next(home, home.binding.homeSellLft::performClick).getStringExtra("keyword"));
        // The notice is read from the latest AlertDialog, so it must be shown by the time loaded
        // returns.
        assertEquals("欢迎使用影视TV", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        await(AccountManager::isLoggedIn);
        assertEquals("设备用户", AccountManager.getUserInfo().getData().getUser().getName());
    }

    @Test
    public void withoutHomeConfigTheCachedListFillsTiles() throws Exception {
        StandIns.start();
        // Points api_url at the backend's fallback/ path and clears home_data, so the tiles must
        // be filled from the list-based texts checked below.
        Prefs.put("api_url", StandIns.backend.url() + "fallback/");
        Prefs.put("home_data", null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tile texts arrive asynchronously, so the test awaits the first one before reading
        // the others.
        await(() -> "热门搜索".contentEquals(home.binding.homeSellTopMemo.getText()));
        assertEquals("电视直播", home.binding.homeLiveMemo.getText().toString());
        assertEquals("热门搜索", next(home, home.binding.homeSellTop::performClick).getStringExtra("keyword"));
    }

    @Test
    public void recommendRowsOpenVideoAndCollect() throws Exception {
        HomeActivity home = loaded();
        int index = home.getRecommendIndex();
        // Exactly one entry follows the recommend row here: size equals index + 2.
        assertEquals(index + 2, home.adapter.size());
        Intent play = next(home, row(home, index).getChildAt(0)::performClick);
        assertEquals("demo", play.getStringExtra("key"));
        assertEquals("v1", play.getStringExtra("id"));
        // Only the suffix of pic is checked, because the prefix depends on the backend's URL.
        assertTrue(play.getStringExtra("pic").endsWith("/pics/1.png"));
        // A long click on the second card starts a search intent keyed by that card's title, not a
        // play intent.
        assertEquals("山河故人", next(home, row(home, index).getChildAt(1)::performLongClick).getStringExtra("keyword"));
    }

    @Test
    public void searchScreenOpensCollectWhichSearchesTheSitesAndPlays() throws Exception {
        HomeActivity home = loaded();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(home, home.binding.llHomeSearch::performClick)).setup().get();
        // Submitting an empty keyword starts nothing; the assertNull below proves it.
        search.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        search.keyword.setText("流浪地球");
        search.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The second action-bar child shows the hit count. Waiting for 2 ensures the site searches
        // have finished before the list is clicked.
        await(() -> "共 2 个".contentEquals(((TextView) collect.binding.actionBar.getChildAt(1)).getText()));
        collect.binding.recycler.getChildAt(1).performClick();
        Intent play = shadowOf(collect).getNextStartedActivity();
        assertEquals("demo", play.getStringExtra("key"));
        assertEquals("v3", play.getStringExtra("id"));
    }

    /**
     * History is newest first: after playing v1, v2 and v3, the row starts with v3, and in delete
     * mode a click removes that card.
     */
    @Test
    public void playedVideosFillHistoryRowNewestFirstAndDeleteModeRemovesThem() throws Exception {
        HomeActivity home = loaded();
        // Cards are played one at a time, and the history size is awaited after each, so the
        // stored order is deterministic.
        for (int i = 0; i < 3; i++) {
            play(home, i);
            // count copies i + 1 because the lambda needs an effectively final value.
            int count = i + 1;
            await(() -> home.historyAdapter.size() == count);
        }
        assertEquals("v3", next(home, row(home, 2).getChildAt(0)::performClick).getStringExtra("id"));
        // The long click switches the row into delete mode; the card's third child then shows the
        // delete label.
        row(home, 2).getChildAt(0).performLongClick();
        assertEquals("删除", ((TextView) ((ViewGroup) row(home, 2).getChildAt(0)).getChildAt(2)).getText().toString());
        // Clicking the second card (v2) in delete mode removes it from the database, leaving v3
        // then v1.
        row(home, 2).getChildAt(1).performClick();
        List<History> left = AppDatabase.get().getHistoryDao().find(SiteConfig.getCid());
        assertEquals(List.of("v3", "v1"), List.of(left.get(0).getVodId(), left.get(1).getVodId()));
        assertEquals(2, row(home, 2).getChildCount());
        row(home, 2).getChildAt(0).performClick();
        row(home, 2).getChildAt(0).performClick();
        assertFalse(home.historyPresenter.deleteMode);
        // The recommend index stays 3, so the rows above the recommend row did not shift.
        assertEquals(3, home.getRecommendIndex());
    }

    @Test
    public void buttonsAndFunctionRowOpenTheirScreens() throws Exception {
        HomeActivity home = loaded();
        // Each entry is checked on its own because next drains earlier intents, so Map.of's
        // unspecified order does not matter.
        Map<View, Class<?>> buttons = Map.of(home.binding.llHomeSearch, SearchActivity.class, home.binding.homeBotKeep, KeepActivity.class,
                home.binding.homeLive, LiveActivity.class, home.binding.homeBotAppAll, AppsActivity.class, home.binding.llMore, MoreActivity.class,
                home.binding.llPush, PushActivity.class, home.binding.botsHistory, HistoryActivity.class, home.binding.homeVod, VodActivity.class);
        buttons.forEach((view, type) -> assertEquals(type.getName(), next(home, view::performClick).getComponent().getClassName()));
        // The function-row tiles, in child order from 0.
        Class<?>[] functions = {VodActivity.class, LiveActivity.class, SearchActivity.class, KeepActivity.class, PushActivity.class, SettingActivity.class};
        for (int i = 0; i < functions.length; i++) assertEquals(functions[i].getName(), next(home, row(home, 0).getChildAt(i)::performClick).getComponent().getClassName());
    }

    /**
     * Back unwinds one state per press: the progress layout, then delete mode, then scrolling to
     * the top, then an exit toast. A second press within the toast window finishes the activity.
     */
    @Test
    public void backWalksProgressDeleteModeTopThenExitsOnSecondBackWithinFiveSeconds() throws Exception {
        HomeActivity home = loaded();
        home.binding.progressLayout.show(2);
        home.onBackPressed();
        assertEquals(View.GONE, home.binding.progressLayout.getVisibility());
        home.setDeleteMode(true);
        home.onBackPressed();
        assertFalse(home.historyPresenter.deleteMode);
        home.binding.recycler.scrollToPosition(3);
        home.onBackPressed();
        assertEquals(0, home.binding.recycler.getSelectedPosition());
        home.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // After 5 seconds the first exit press has expired, so the next press only arms exit again
        // and the one after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The menu key still opens the MembershipDialog even after finishing has started.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MembershipDialog);
    }

    @Test
    public void sharedTextIsPushedAndM3uFileLoadsAsLive() throws Exception {
        HomeActivity home = loaded();
        // Shared text arrives through onNewIntent as ACTION_SEND. The push intent carries the text
        // as its id extra.
        Intent push = next(home, () -> home.onNewIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "http://x/a.mp4")));
        assertEquals("http://x/a.mp4", push.getStringExtra("id"));
        File m3u = File.createTempFile("live", ".m3u");
        // Three channels in three forms: EXTINF with a group-title, plain EXTINF, and a bare
        // "name,url" line. All three must be parsed.
        Files.writeString(m3u.toPath(), "#EXTM3U\n#EXTINF:-1 group-title=\"央视\",CCTV1\nhttp://x/1.m3u8\n#EXTINF:-1,CCTV2\nhttp://x/2.m3u8\nCCTV3,http://x/3.m3u8\n");
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(m3u)));
        // Opening the file starts LiveActivity asynchronously, so the intent is polled for by
        // class name.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, started(home, "LiveActivity")).setup().get();
        await(() -> live.binding.stateLayout.state == 3);
        // The channel list is the root's last child.
        ListView channels = (ListView) live.binding.root.getChildAt(live.binding.root.getChildCount() - 1);
        assertEquals(3, channels.getCount());
        // Position 1 is the second channel, so the widget must show CCTV2 and the player must load
        // its URL.
        channels.performItemClick(null, 1, 1);
        assertEquals("CCTV2", live.binding.widget.name.getText().toString());
        assertEquals("http://x/2.m3u8", live.getPlayerView().uri.toString());
    }

    @Test
    public void serverCastAndRefreshEventsReachTheirScreens() throws Exception {
        HomeActivity home = loaded();
        // A SEARCH ServerEvent starts a search screen with the event's text as the keyword.
        assertEquals("海贼王", next(home, () -> EventBus.getDefault().post(new ServerEvent(ServerEvent.Type.SEARCH, "海贼王"))).getStringExtra("keyword"));
        History item = new History();
        item.key = "wide";
        item.vodId = "v3";
        // A CastEvent for key "wide" starts VideoActivity with the boolean extra cast set to true.
        EventBus.getDefault().post(new CastEvent("wide", item));
        assertTrue(started(home, "VideoActivity").getBooleanExtra("cast", false));
        // RefreshEvent.video at once replaces the last entry with the "progress" string, and the
        // list is reloaded afterwards.
        RefreshEvent.video();
        assertEquals("progress", home.adapter.get(home.adapter.size() - 1));
        await(() -> home.adapter.get(home.adapter.size() - 1) instanceof ListRow);
        // After the reload one fewer entry follows the recommend row than in
        // recommendRowsOpenVideoAndCollect (index + 1 instead of index + 2).
        assertEquals(home.getRecommendIndex() + 1, home.adapter.size());
    }

    @Test
    public void configTabDownloadsApkShowingPercentThenOpensIt() throws Exception {
        HomeActivity home = loaded();
        List<String> texts = new ArrayList<>();
        // Records every text the price label takes, so a percentage that is replaced before the
        // download ends can still be checked.
        home.binding.tvFilePrice.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { texts.add(s.toString()); }
        });
        home.binding.llFilePrice.performClick();
        // Waits for an intent whose text contains the APK MIME type's package-archive part, which
        // is the install view of the downloaded file.
        Intent install = started(home, "package-archive");
        assertTrue(install.getData().getPath().endsWith("com.example.files.apk"));
        assertTrue(texts.contains("100%"));
        assertEquals(View.GONE, home.binding.tvFilePrice.getVisibility());
    }
}
