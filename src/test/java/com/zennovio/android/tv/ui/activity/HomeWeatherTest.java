/*
 * Tests for the weather area of the home screen. start optionally presets a county code and name
 * and reroutes the weather API host through the http_hosts pref. shows then waits until the
 * weather text matches. Cases cover the default city, the province, city and county picker, an
 * error code, a body that can't be parsed, and an unreachable host.
 */
package com.zennovio.android.tv.ui.activity;

import static com.zennovio.android.tv.ui.activity.HomeShortcutTest.await;
import static com.zennovio.android.tv.ui.activity.HomeShortcutTest.views;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adapter.CountyAdapter;
import prefs.Prefs;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {

    @After
    public void clear() {
        // Reuses HomeShortcutTest's reset, which already covers the county and http_hosts keys.
        new HomeShortcutTest().clear();
    }

    static HomeActivity start(String code, String hosts) throws Exception {
        stubs.StandIns.start();
        if (code != null) Prefs.put("county_code", code);
        // The county name is the prefix every error message below starts with.
        if (code != null) Prefs.put("county_name", "某地");
        // The pref maps the weather host to another base URL in "host=url" form.
        if (hosts != null) Prefs.put("http_hosts", "devapi.qweather.com=" + hosts);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static void shows(HomeActivity home, String text) throws Exception {
        TextView view = home.binding.tvWeather;
        await(() -> text.contentEquals(view.getText()));
    }

    @Test
    public void showsDefaultCityWeatherWithIcon() throws Exception {
        HomeActivity home = start(null, null);
        // With no county code stored, the default city's weather is shown.
        shows(home, "北京市 晴 24");
        assertNotNull(home.binding.ivWeather.getDrawable());
    }

    @Test
    public void pickerListsFollowProvinceAndCityAndPickReloads() throws Exception {
        HomeActivity home = start(null, null);
        home.binding.llWeather.performLongClick();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> lists = views(decor, ListView.class, new ArrayList<>());
        // The third list's adapter is kept, because its contents follow the picks made in the
        // first two lists.
        CountyAdapter counties = (CountyAdapter) lists.get(2).getAdapter();
        // Picking province 1 leaves two cities, and the county list follows the first city.
        lists.get(0).performItemClick(null, 1, 1);
        assertEquals(2, lists.get(1).getAdapter().getCount());
        assertEquals("番禺区", counties.list.get(1).name);
        lists.get(1).performItemClick(null, 1, 1);
        assertEquals("深圳市", counties.list.get(0).name);
        lists.get(1).performItemClick(null, 0, 0);
        // Picking a county stores its code and reloads the weather.
        lists.get(2).performItemClick(null, 0, 0);
        assertEquals("101280101", Prefs.get("county_code", ""));
        shows(home, "广州市 多云 29");
        Object cloud = home.binding.ivWeather.getDrawable();
        lists.get(2).performItemClick(null, 1, 1);
        shows(home, "番禺区 小雨 21");
        // A different weather must swap in a different icon drawable.
        assertNotSame(cloud, home.binding.ivWeather.getDrawable());
    }

    @Test
    public void errorCodeShowsCode() throws Exception {
        shows(start("101999999", null), "某地 天气获取失败，错误码 404");
    }

    @Test
    public void badBodyShowsParseError() throws Exception {
        // Answers every request with "busy", a body the weather parser can't read.
        StubServer bad = new StubServer("weather") {
            @Override
            protected Object route(String path, Map<String, String> params, Map<String, String> headers) {
                return "busy";
            }
        }.begin();
        // The trailing slash is stripped from the URL before it goes into http_hosts.
        shows(start("101010100", bad.url().replaceAll("/$", "")), "某地 天气数据解析失败");
        bad.stop();
    }

    @Test
    public void networkErrorShowsNetworkMessage() throws Exception {
        // Port 1 on loopback is expected to refuse connections, which gives the network-error
        // message.
        shows(start("101010100", "http://127.0.0.1:1"), "某地 天气获取失败，请检查网络");
    }
}
