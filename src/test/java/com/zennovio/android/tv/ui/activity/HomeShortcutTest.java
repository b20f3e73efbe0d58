/*
 * Tests for the home screen's app shortcut slots, plus static helpers used by the other home
 * tests. start launches StandIns and builds HomeActivity, await polls a condition, views collects
 * views of one type, and install registers a launchable package with Robolectric's package
 * manager. Shortcut, county and http-host prefs are reset after each test, and HomeWeatherTest
 * reuses that reset.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bean.Shortcut;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutTest {

    static HomeActivity start() throws Exception {
        stubs.StandIns.start();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each time, so about 5
     * seconds in all. It then asserts the condition, so a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Pre-order walk: root is added before its descendants, so views come in layout order. found
     * is filled and returned, so callers pass a fresh list.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, found);
        return found;
    }

    /**
     * Registers pkg under the label "Demo TV" with a Main activity.
     */
    static void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = "Demo TV";
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        // The MAIN/LAUNCHER filter is what makes the package show up as a launchable app and lets
        // its launch intent resolve.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @After
    public void clear() {
        for (String key : new String[]{"home_shortcut_1", "home_shortcut_2", "county_code", "county_name", "http_hosts"}) Prefs.put(key, null);
    }

    @Test
    public void emptySlotAddsPickedAppThatLaunchesAndLongPressRemoves() throws Exception {
        install("com.demo.tv");
        Prefs.put("home_shortcut_1", null);
        HomeActivity home = start();
        TextView text = home.binding.homeApp1Text;
        // An empty slot shows the add-app placeholder text.
        await(() -> "添加应用".contentEquals(text.getText()));
        home.binding.homeApp1.performClick();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Idles once so the app picker dialog has filled its list before labels are searched.
        ShadowLooper.idleMainLooper();
        // The click goes to the label's parent, the clickable row, not to the TextView itself.
        for (TextView label : views(decor, TextView.class, new ArrayList<>())) if ("Demo TV".contentEquals(label.getText())) ((View) label.getParent()).performClick();
        // The stored action is "bot===" followed by the package name.
        assertEquals("bot===com.demo.tv", Prefs.get("home_shortcut_1", new Shortcut()).action);
        assertEquals("Demo TV", text.getText().toString());
        home.binding.homeApp1.performClick();
        assertEquals("com.demo.tv", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        // A long press removes the pref entirely and restores the placeholder text.
        home.binding.homeApp1.performLongClick();
        assertFalse(Prefs.has("home_shortcut_1"));
        assertEquals("添加应用", text.getText().toString());
    }

    @Test
    public void missingAppShortcutRunsItsActionByName() throws Exception {
        // The shortcut points at a package that was never installed. The assert below expects a
        // click to open CollectActivity instead of launching the app.
        Shortcut gone = new Shortcut();
        gone.name = "Gone";
        gone.action = "bot===com.gone.app";
        Prefs.put("home_shortcut_2", gone);
        HomeActivity home = start();
        await(() -> "Gone".contentEquals(home.binding.homeApp2Text.getText()));
        home.binding.homeApp2.performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
