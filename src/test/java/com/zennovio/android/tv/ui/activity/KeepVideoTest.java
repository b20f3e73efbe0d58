/*
 * Tests for the keep, history, apps, video and live screens. HomeActivityTest.loaded and play
 * provide a home screen with videos played. This next differs from HomeActivityTest.next: after
 * the action it idles the looper and polls for the intent, for screens that start activities
 * asynchronously. Events records the RefreshEvent types posted on the default EventBus while it is
 * registered.
 */
package com.zennovio.android.tv.ui.activity;

import static com.zennovio.android.tv.ui.activity.HomeShortcutTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.VodLinkSpan;
import bean.Config;
import bean.History;
import com.zennovio.android.tv.db.AppDatabase;
import config.LiveConfig;
import config.SiteConfig;
import event.RefreshEvent;
import fragment.VodFragment;
import prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepVideoTest {

    public static class Events {
        /**
         * Types are appended in posting order, so the test can compare the exact sequence.
         */
        public final List<RefreshEvent.Type> types = new ArrayList<>();

        @Subscribe
        public void on(RefreshEvent event) {
            types.add(event.type);
        }
    }

    /**
     * Drains older intents, runs action, then polls up to 100 times, 50 ms apart. It returns null
     * on timeout instead of failing.
     */
    static Intent next(Activity activity, Runnable action) throws Exception {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        action.run();
        Intent found = null;
        for (int i = 0; i < 100 && (found = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return found;
    }

    @Test
    public void keepFromHomeListsEntriesClickPlaysLongPressDeletesBackLeavesUpdateMode() throws Exception {
        HomeActivity home = HomeActivityTest.loaded();
        List<VideoActivity> videos = new ArrayList<>();
        // Card 2 is played twice, so four VideoActivity instances exist, two for the same video.
        for (int card : new int[]{0, 1, 2, 2}) videos.add(HomeActivityTest.play(home, card));
        // The asserts below expect two kept entries, v2 first, after every keep button has been
        // clicked once.
        for (VideoActivity video : videos) video.binding.widget.keep.performClick();
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class, next(home, home.binding.homeKeeps::performClick)).setup().get();
        RecyclerView grid = keep.binding.recycler;
        assertEquals(2, grid.getChildCount());
        assertEquals("v2", next(keep, grid.getChildAt(0)::performClick).getStringExtra("id"));
        // The long press enters edit mode, and the following click deletes that entry (v2), so
        // only v1 is left in the database.
        grid.getChildAt(0).performLongClick();
        grid.getChildAt(0).performClick();
        assertEquals(1, grid.getChildCount());
        assertEquals("v1", AppDatabase.get().getKeepDao().getAll().get(0).vodId);
        // The first back only leaves update mode; the second one finishes.
        keep.onBackPressed();
        assertFalse(keep.adapter.update || keep.isFinishing());
        keep.onBackPressed();
        assertTrue(keep.isFinishing());
    }

    @Test
    public void historyOpensThroughHistoryPlayHandlerThenVideoLinksToVod() throws Exception {
        HomeActivity home = HomeActivityTest.loaded();
        History item = new History();
        item.key = "wide";
        item.vodId = "v3";
        item.vodName = "星际穿越";
        // update is expected to store the entry, so the history screen lists it as its first
        // child.
        item.update(SiteConfig.getCid(), 1);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next(home, home.binding.botsHistory::performClick)).setup().get();
        Events events = new Events();
        // The subscriber is registered only around the click, so types holds just the events that
        // click posts: HISTORY, then KEEP.
        EventBus.getDefault().register(events);
        Intent play = next(history, history.binding.recycler.getChildAt(0)::performClick);
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(RefreshEvent.Type.HISTORY, RefreshEvent.Type.KEEP), events.types);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals("wide", video.getKey());
        assertEquals("v3", video.history.getVodId());
        Spanned name = (Spanned) video.binding.widget.name.getText();
        // The video name carries a VodLinkSpan. Calling its onClick directly starts VodActivity
        // with the same site key.
        Intent vodIntent = next(video, () -> name.getSpans(0, name.length(), VodLinkSpan.class)[0].onClick(video.binding.widget.name));
        assertEquals("wide", vodIntent.getStringExtra("key"));
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, vodIntent).setup().get();
        VodFragment fragment = (VodFragment) vod.getFragmentManager().getFragments().get(0);
        // The fragment fills asynchronously, so the test waits for three items.
        await(() -> fragment.adapter.getItemCount() == 3);
    }

    @Test
    public void appsLongPressShowsMenu() throws Exception {
        // Installing a package gives the apps grid a first entry. Its long press starts the
        // application settings screen.
        HomeShortcutTest.install("com.example.demo");
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, next(apps, apps.binding.recycler.getChildAt(0)::performLongClick).getAction());
    }

    @Test
    public void videoCoverRuleStatusRepostsUntilDestroyAndHistoryStored() throws Exception {
        // The flag pref is set for this test only and cleared on its last line.
        Prefs.put("flag", 1);
        Intent intent = new Intent().putExtra("key", "demo").putExtra("id", "v1").putExtra("name", "流浪地球")
                .putExtra("pic", new File("stubs/data/site/pics/1.png").getAbsolutePath());
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity video = controller.get();
        // Waits until stateLayout.state reaches 3 before checking the cover and the stored
        // history.
        await(() -> video.binding.stateLayout.state == 3);
        assertEquals(View.VISIBLE, video.binding.control.cover.getVisibility());
        assertNotNull(video.binding.control.cover.getDrawable());
        await(() -> AppDatabase.get().getHistoryDao().find(SiteConfig.getCid()).size() == 1);
        // Clearing status and idling 500 ms shows the clock text is rewritten on a repeating post.
        video.binding.control.status.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(video.binding.control.status.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        controller.destroy();
        // After destroy the widget status stays empty through 1 s of idling, so the repeating post
        // has stopped.
        video.binding.widget.status.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", video.binding.widget.status.getText().toString());
        Prefs.put("flag", null);
    }

    @Test
    public void liveStopHandlerToastsErrorAndPassesCheckOnLoad() throws Exception {
        // With the live config cleared, opening LiveActivity must toast the load failure.
        LiveConfig.Holder.INSTANCE.clear();
        Robolectric.buildActivity(LiveActivity.class).setup();
        await(() -> "直播配置加载失败".equals(ShadowToast.getTextOfLatestToast()));
        File m3u = File.createTempFile("live", ".m3u");
        Files.writeString(m3u.toPath(), "#EXTINF:-1,CCTV1\nhttp://x/1.m3u8\n");
        // A file URL to a one-channel m3u becomes the live config, and a new LiveActivity must
        // load it.
        LiveConfig.Holder.INSTANCE.setConfig(Config.fromUrl("file:/" + m3u.getAbsolutePath(), 1));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        await(() -> live.binding.stateLayout.state == 3);
    }
}
