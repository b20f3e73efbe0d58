/*
 * Runs the home screen of the app. getViewBinding builds the view binding by hand, initEvent wires
 * click, key and focus listeners to the tiles, and initView fills a leanback grid whose rows are a
 * function row, a history header with an optional history row, and a recommend header followed by
 * site results. initView ends by calling initConfig, which loads the home config on a background
 * job and, on success, fills shortcut slots and tiles and, on its first run, resets and loads the
 * image, live and site configs. EventBus events and view-model results later rebuild the history
 * and recommend rows, finding them by their header positions in the shared adapter. Separate paths
 * fetch weather over HTTP, open shared or viewed links, and download and install package files.
 */
package com.zennovio.android.tv.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import bean.Config;
import bean.FuncItem;
import bean.History;
import bean.HomeData;
import bean.Result;
import bean.Shortcut;
import bean.Site;
import bean.Vod;

import callback.Callback;
import callback.PostTask;

import com.android.cast.dlna.dmr.DLNARendererService;
import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.CustomBotTitleView;
import com.zennovio.android.tv.ui.custom.CustomTitleView;
import com.zennovio.android.tv.ui.custom.ProgressLayout;

import common.Factory;

import config.ConfigTask;
import config.HomeConfig;
import config.ImageConfig;
import config.LiveConfig;
import config.SiteConfig;
import config.TextLoader;

import databinding.ActivityHomeBinding;

import app.membership.MembershipDialog;

import event.CastEvent;
import event.RefreshEvent;
import event.ServerEvent;

import files.PathUtil;

import fi.iki.elonen.NanoHTTPD;

import go_proxy_video.GoVideoProxy;

import home.CastCallback;
import home.HomeActionListener;
import app.ui.handlers.DelayedAction;
import app.ui.handlers.HomeClickListener;
import app.ui.handlers.HomeDelayedAction;
import home.HomeKeyListener;
import home.HomeLongClickListener;
import home.LiveCallback;
import home.SearchActionListener;
import home.SearchClickListener;
import home.ShortcutClickListener;
import home.ShortcutLongClickListener;
import home.SiteCallback;
import home.TabActionListener;
import home.TabClickListener;

import request.Request;
import httpcallback.TextCallback;
import httpmodel.Response;
import http.RequestBuilder;

import image.ImageOptions;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lgtv.lvdoui.top.R;

import listener.HomeFocusListener;

import misc.Provider;

import notice.NoticeManager;

import player.MultiTargetListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;
import prefs.Setting;

import presenter.FuncPresenter;
import presenter.HeaderPresenter;
import presenter.HistoryPresenter;
import presenter.ProgressPresenter;
import presenter.VodPresenter;

import runner.Job;

import selector.ClassSelector;
import selector.HomeRowPresenter;

import server.ServerManager;

import service.TaskManager;
import service.UiTask;

import shortcut.AddShortcutListener;

import task.ResultTask;

import utils.Clock;
import utils.DeviceUtil;
import utils.Downloader;
import utils.FileUtil;
import utils.ImageListener;
import utils.ImgUtil;
import utils.KeyUtil;
import utils.LoginCallback;
import utils.AccountRequest;
import utils.ResUtil;
import utils.ToastUtil;
import utils.UriUtil;
import utils.UrlUtil;
import utils.UserStore;

import viewmodel.HomeViewModel;
import viewmodel.ViewModelTask;

/**
 * Implements the title, vod, function and history click callbacks itself, so presenters built with
 * this activity call back into onItemClick, onLongClick and setSite below.
 */
public class HomeActivity extends BaseActivity implements CustomTitleView.Listener, VodPresenter.OnClickListener, FuncPresenter.OnClickListener, HistoryPresenter.OnClickListener {

    public static final int NONE = 0;

    /**
     * Assigned inside getViewBinding; every method here reads views through it, so they all depend
     * on getViewBinding having run first.
     */
    public ActivityHomeBinding binding;
    /**
     * Holds the History items bound to the history row; getHistory(true) replaces it, and the grid
     * only shows the new adapter once getHistory also swaps the ListRow that wraps it.
     */
    public ArrayObjectAdapter historyAdapter;
    public HistoryPresenter historyPresenter;
    /**
     * Top-level grid adapter shared by all row logic. initView puts the function row at 0, then
     * the history header and the recommend header as Integer string ids; the history row and
     * result rows are placed relative to those headers rather than at fixed positions.
     */
    public ArrayObjectAdapter adapter;
    public HomeViewModel viewModel;
    /**
     * Guards the one-time config setup in initConfig's success callback, so repeated successes
     * skip it until resetFocus clears the flag.
     */
    public boolean initialized;
    /**
     * Set by the first back press at the top row on non-mobile devices; a back press while it is
     * true finishes the activity.
     */
    public boolean confirmExit;
    public Result result;
    /**
     * Created in initView; onResume starts it and onPause stops it, so the time text only ticks
     * while the screen is in the foreground.
     */
    public Clock clock;
    /**
     * Target text view for download progress, results and errors; every download callback checks
     * it for null before writing.
     */
    public TextView progressView;
    /**
     * Package name that getApkFile turns into the download file name and that a successful root
     * install then launches, so it must be set before download completes.
     */
    public String installPackage;

    /**
     * Clears initialized so the next config success repeats the one-time setup. On non-mobile
     * devices it also posts a delayed action after 500 ms and moves focus to the grid, unless the
     * title already holds focus.
     */
    public static void resetFocus(HomeActivity activity) {
        activity.initialized = false;
        if (!DeviceUtil.isMobile(activity)) {
            App.postDelayed(new HomeDelayedAction(activity, 28), 500L);
            if (!activity.binding.title.hasFocus()) {
                activity.binding.recycler.requestFocus();
            }
        }
    }

    /**
     * Keeps the history row in step with the database rows for the current config id. It reads
     * both header positions first, so the adapter must still hold the history and recommend
     * headers when it is called.
     */
    public final void getHistory(boolean renew) {
        List<History> viewHistorys = AppDatabase.get().getHistoryDao().find(SiteConfig.getCid());
        int lastIndex = getHistoryIndex();
        int vodIndex = getRecommendIndex();
        // True when a history row already sits between the two headers. Initially the adapter is
        // [function row, history header, recommend header], giving 3 - 2 = 1 (no row); after the
        // row is inserted at 2 the recommend index becomes 4, giving 4 - 2 = 2.
        boolean showViewHistory = (vodIndex - lastIndex == 2);
        // Renewing gives the history row a fresh adapter and presenter, which also clears delete
        // mode, since the new presenter starts with its own flag.
        if (renew) historyAdapter = new ArrayObjectAdapter(historyPresenter = new HistoryPresenter(this));
        // Removes the present row when the list has become empty, or when renewing so the old row
        // wrapping the previous adapter goes away.
        if (viewHistorys.isEmpty() && showViewHistory || renew && showViewHistory) adapter.removeItems(lastIndex, 1);
        // Adds a row when there are items and none is shown, or re-adds one after a renew removed
        // it; because showViewHistory was read before the removal, a renew puts a row back even
        // when the list is empty.
        if (viewHistorys.size() > 0 && !showViewHistory || renew && showViewHistory) adapter.add(lastIndex, new ListRow(historyAdapter));
        // Items are set last, so whichever row is now in the grid shows the fresh list.
        historyAdapter.setItems(viewHistorys);
    }

    /**
     * Flips the presenter flag and rebinds every history card so each one redraws in or out of
     * delete mode. While the flag is set, onItemClick(History) deletes entries instead of opening
     * them.
     */
    public final void setDeleteMode(boolean mark) {
        historyPresenter.deleteMode = mark;
        historyAdapter.notifyArrayItemRangeChanged(0, historyAdapter.size());
    }

    /**
     * Drops all rows after the recommend header and, if the home site has a key, starts the
     * view-model task that later refills them. The title shows the app name on mobile devices or
     * when the site name is empty, and the site name otherwise.
     */
    public final void refreshHome() {
        result = new Result();
        int index = getRecommendIndex();
        String siteName = getHome().getName();
        binding.title.setText(DeviceUtil.isMobile(this) || siteName.isEmpty() ? ResUtil.getString(R.string.app_name) : siteName);
        // Example: for [function, history header, history row, recommend header, vod row] the
        // index is 4, so one row is removed, leaving the headers in place.
        if (adapter.size() > index) adapter.removeItems(index, adapter.size() - index);
        if (!getHome().getKey().isEmpty()) {
            viewModel.execute(viewModel.result, new ViewModelTask(viewModel, 1));
            // A String row is drawn by ProgressPresenter through the ClassSelector set up in
            // initView, so it shows a loading row until results arrive; a site with an empty key
            // gets neither the task nor the loading row.
            adapter.add("progress");
        }
    }

    /**
     * Fills one home shortcut slot from the Shortcut stored under the given Prefs key, or turns it
     * into an "add" button when nothing is stored. Installed packages show their own label and
     * icon; other shortcuts show the stored name and an image loaded from the param URL.
     */
    public final void setShortcut(LinearLayout button, TextView shortcutText, ImageView shortcutImg, String shortcut) {
        if (Prefs.has(shortcut)) {
            Shortcut shortcutData = Prefs.get(shortcut, new Shortcut());
            String shortCutName = shortcutData.name;
            // The stored action must contain "===", because element 1 of the split is read as the
            // package or action key; for example "x===com.pkg" yields "com.pkg".
            String shortcutKey = shortcutData.action.split("===")[1];
            String shortCutParam = shortcutData.param;
            // The key "vod" and packages that are not installed take the else branch and use the
            // stored name and picture instead of package metadata.
            if (!TextUtils.isEmpty(shortcutKey) && !shortcutKey.equals("vod") && isInstalled(shortcutKey)) {
                PackageManager packageManager = getPackageManager();
                String appName;
                try {
                    // Label and icon are looked up separately, and each lookup catches its own
                    // failure, so a package removed between the check and the lookup leaves a null
                    // label or icon rather than crashing.
                    appName = (String) getPackageManager().getApplicationInfo(shortcutKey, PackageManager.GET_ACTIVITIES).loadLabel(packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appName = null;
                }
                shortcutText.setText(appName);
                Drawable appIcon = null;
                try {
                    appIcon = getPackageManager().getApplicationInfo(shortcutKey, PackageManager.GET_ACTIVITIES).loadIcon(packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                shortcutImg.setImageDrawable(appIcon);
            } else {
                shortcutText.setText(shortCutName);
                // The param doubles as the image URL; an empty fixed URL shows the error drawable
                // at once, while a non-empty one goes through Glide with the loading and error
                // drawables and ImgUtil's listener.
                String homePicUrl = UrlUtil.fix(shortCutParam);
                shortcutImg.setScaleType(ImageView.ScaleType.CENTER);
                if (TextUtils.isEmpty(homePicUrl)) {
                    shortcutImg.setImageResource(R.drawable.ic_img_error);
                } else {
                    Glide.with(App.context).asDrawable().load(ImgUtil.buildUrl(homePicUrl)).error(R.drawable.ic_img_error).placeholder(R.drawable.ic_img_loading).listener(ImgUtil.listener(shortcutImg)).into(shortcutImg);
                }
            }
            // The click listener receives every stored field plus the text view and Prefs key, so
            // it can act on the shortcut and update the slot without reading Prefs again.
            button.setOnClickListener(new ShortcutClickListener(this, shortcutKey, shortCutName, shortCutParam, shortcutData.action, shortcutData.extra, shortcutText, shortcut));
            button.setOnLongClickListener(new ShortcutLongClickListener(this, shortcut, 0));
        } else {
            // Empty slots get only a click listener that adds a shortcut for this Prefs key; no
            // long-click listener is attached here.
            shortcutText.setText("添加应用");
            shortcutImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_add, null));
            button.setOnClickListener(new AddShortcutListener(this, shortcut, shortcutImg, shortcutText, 1));
        }
    }

    /**
     * Opened from dispatchKeyEvent whenever the menu key passes through.
     */
    public final void showDialog() {
        new MembershipDialog(this).show();
    }

    /**
     * Opens a configured tab item. When s contains "===", the item's own action is split and the
     * part before "===" is looked up as a site key; for "k===123" with site k known, VideoActivity
     * opens vod id 123 on site k. Otherwise, or when the site is empty, the item name starts a
     * CollectActivity search.
     */
    public final void openTab(List<HomeData.Item> lists, String s, int pos) {
        if (s.contains("===")) {
            String[] splits = lists.get(pos).getAction().split("===");
            if (!SiteConfig.Holder.INSTANCE.getSite(splits[0]).isEmpty()) {
                VideoActivity.start(this, splits[0], splits[1], lists.get(pos).getName(), UrlUtil.fix(lists.get(pos).getPic()));
                return;
            }
        }
        CollectActivity.start(this, lists.get(pos).getName(), false);
    }

    /**
     * Requests current weather for a location code and shows the area name with the result. The
     * response arrives in TextCallback, and every outcome is handed back through App.post so UI
     * work runs off the network callback.
     */
    public final void getWeather(String location, String areaName) {
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(areaName)) {
            // Both values fall back to stored Prefs together when either argument is empty;
            // initView calls with nulls, so the first request always uses these stored or default
            // values.
            areaName = Prefs.get("county_name", "北京市");
            location = Prefs.get("county_code", "101010100");
        }
        String weatherKey = Prefs.get("county_key", "YOUR_WEATHER_API_KEY");
        final String baseUrl;
        // A marker text inside the stored key selects the other endpoint and is stripped before
        // the key is sent.
        if (weatherKey.contains("标准")) {
            weatherKey = weatherKey.replace("标准", "");
            baseUrl = "https://api.qweather.com/v7/weather/now";
        } else {
            baseUrl = "https://devapi.qweather.com/v7/weather/now";
        }
        if (UrlUtil.parse("1") != null) {
            Request request = new RequestBuilder<>(baseUrl);
            request.url = baseUrl;
            request.param("key", weatherKey);
            request.param("location", location);
            String finalAreaName = areaName;
            // finalAreaName is copied because the callback needs an effectively final value while
            // areaName may have been reassigned above.
            request.execute(new TextCallback() {
                @Override
                public final void onSuccess(Response<String> response) {
                    String result = response.body;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject tempObj = new JSONObject(result);
                            int code = tempObj.getInt("code");
                            Log.d("EventBus", "天气请求结果: " + code);
                            // A usable reply needs code 200 and a "now" object with temp, icon and
                            // text; the top-level fxLink is saved to Prefs under home_weather_url
                            // for later use.
                            if (code == 200 && tempObj.has("now")) {
                                String now = tempObj.getString("now");
                                JSONObject newObj = new JSONObject(now);
                                String weatherUrl = tempObj.getString("fxLink");
                                String temp = newObj.getString("temp");
                                String weatherIcon = newObj.getString("icon");
                                String tempText = newObj.getString("text");
                                Prefs.put("home_weather_url", weatherUrl);
                                // The posted task gets the area, text, temperature and icon in the
                                // same order as setWeather's parameters.
                                App.post(new UiTask(HomeActivity.this, finalAreaName, tempText, temp, weatherIcon));
                            } else {
                                App.post(new PostTask(HomeActivity.this, finalAreaName, code, 3));
                            }
                            // Returning here keeps a parsed reply, successful or not, from also
                            // reaching the fallback post below, which only runs for an empty body
                            // or a JSON parse error.
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    App.post(new ResultTask(HomeActivity.this, finalAreaName, 19));
                }

                @Override
                public final void onError(Response<String> response) {
                    Log.d("EventBus", "onSuccess: " + response.body);
                    // Network-level failures post a separate task so the UI can show an error
                    // state distinct from a bad reply.
                    App.post(new Job(HomeActivity.this, finalAreaName, 21));
                }
            });
        }
    }

    /**
     * Shows "city text temp", for example "A Cloudy 18", and renders the weather icon from the
     * app's bundled SVG assets via AndroidSVG into a PictureDrawable.
     */
    public final void setWeather(String city, String tempText, String temp, String weatherIcon) {
        String weatherStr = city + " " + tempText + " " + temp;
        binding.tvWeather.setVisibility(View.VISIBLE);
        binding.tvWeather.setText(weatherStr);
        // Icon codes map straight to asset file names, so icon "x" loads icons/x.svg; a missing
        // asset or bad SVG only logs, leaving the text shown and the image view's visibility
        // unchanged.
        String weatherIconPath = "icons/" + weatherIcon + ".svg";
        ImageView svgImageView = binding.ivWeather;
        try {
            InputStream svgInputStream = getAssets().open(weatherIconPath);
            SVG svg = SVG.getFromInputStream(svgInputStream);
            Picture picture = svg.renderToPicture();
            Drawable drawable = new PictureDrawable(picture);
            svgImageView.setImageDrawable(drawable);
            svgInputStream.close();
            svgImageView.setVisibility(View.VISIBLE);
        } catch (IOException | SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the home layout and resolves each required child by id, returning an
     * ActivityHomeBinding built from them and storing it in binding. If any id is absent it throws
     * NullPointerException naming that view's resource name.
     */
    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent, so the root is detached and is cast to LinearLayout when the
        // binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int id;
        // Every required view is looked up in order; the first missing one is reported below
        missing:
        {
            id = R.id.botHistory;
            FrameLayout botHistory = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (botHistory == null) break missing;
            id = R.id.botHistoryBg;
            // Some views are only checked for presence and never kept, because the binding
            // constructor takes no parameter for them.
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.botHistoryImg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.botHistoryText;
            TextView botHistoryText = (TextView) ViewBindings.findChildViewById(root, id);
            if (botHistoryText == null) break missing;
            id = R.id.botsHistory;
            CustomBotTitleView botsHistory = (CustomBotTitleView) ViewBindings.findChildViewById(root, id);
            if (botsHistory == null) break missing;
            id = R.id.flSplash;
            FrameLayout flSplash = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (flSplash == null) break missing;
            id = R.id.homeApp1;
            LinearLayout homeApp1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeApp1 == null) break missing;
            id = R.id.homeApp1Img;
            ImageView homeApp1Img = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeApp1Img == null) break missing;
            id = R.id.homeApp1Text;
            TextView homeApp1Text = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeApp1Text == null) break missing;
            id = R.id.homeApp2;
            LinearLayout homeApp2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeApp2 == null) break missing;
            id = R.id.homeApp2Img;
            ImageView homeApp2Img = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeApp2Img == null) break missing;
            id = R.id.homeApp2Text;
            TextView homeApp2Text = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeApp2Text == null) break missing;
            id = R.id.homeApp3;
            LinearLayout homeApp3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeApp3 == null) break missing;
            id = R.id.homeApp3Img;
            ImageView homeApp3Img = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeApp3Img == null) break missing;
            id = R.id.homeApp3Text;
            TextView homeApp3Text = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeApp3Text == null) break missing;
            id = R.id.homeApp4;
            LinearLayout homeApp4 = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeApp4 == null) break missing;
            id = R.id.homeApp4Img;
            ImageView homeApp4Img = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeApp4Img == null) break missing;
            id = R.id.homeApp4Text;
            TextView homeApp4Text = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeApp4Text == null) break missing;
            id = R.id.homeBotAppAll;
            FrameLayout homeBotAppAll = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (homeBotAppAll == null) break missing;
            id = R.id.homeBotAppAllBg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeBotAppAllImg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeBotAppAllText;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeBotKeep;
            FrameLayout homeBotKeep = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (homeBotKeep == null) break missing;
            id = R.id.homeBotKeepBg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeBotKeepText;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeBotTab;
            LinearLayout homeBotTab = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeBotTab == null) break missing;
            id = R.id.homeBotTabs;
            LinearLayout homeBotTabs = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeBotTabs == null) break missing;
            id = R.id.homeKeepImg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeKeepText;
            TextView homeKeepText = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeKeepText == null) break missing;
            id = R.id.homeKeeps;
            ImageView homeKeeps = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeKeeps == null) break missing;
            id = R.id.homeLive;
            RelativeLayout homeLive = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (homeLive == null) break missing;
            id = R.id.homeLiveImg;
            ShapeableImageView homeLiveImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (homeLiveImg == null) break missing;
            id = R.id.homeLiveMemo;
            TextView homeLiveMemo = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeLiveMemo == null) break missing;
            id = R.id.homeLogo;
            ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeLogo == null) break missing;
            id = R.id.homeSearch;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeSearchText;
            TextView homeSearchText = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeSearchText == null) break missing;
            id = R.id.homeSellLft;
            RelativeLayout homeSellLft = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (homeSellLft == null) break missing;
            id = R.id.homeSellLftImg;
            ShapeableImageView homeSellLftImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (homeSellLftImg == null) break missing;
            id = R.id.homeSellLftMemo;
            TextView homeSellLftMemo = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeSellLftMemo == null) break missing;
            id = R.id.homeSellRight;
            RelativeLayout homeSellRight = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (homeSellRight == null) break missing;
            id = R.id.homeSellRightImg;
            ShapeableImageView homeSellRightImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (homeSellRightImg == null) break missing;
            id = R.id.homeSellRightMemo;
            TextView homeSellRightMemo = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeSellRightMemo == null) break missing;
            id = R.id.homeSellTop;
            RelativeLayout homeSellTop = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (homeSellTop == null) break missing;
            id = R.id.homeSellTopImg;
            ShapeableImageView homeSellTopImg = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (homeSellTopImg == null) break missing;
            id = R.id.homeSellTopMemo;
            TextView homeSellTopMemo = (TextView) ViewBindings.findChildViewById(root, id);
            if (homeSellTopMemo == null) break missing;
            id = R.id.homeVod;
            FrameLayout homeVod = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (homeVod == null) break missing;
            id = R.id.homeVodBg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodImg;
            ImageView homeVodImg = (ImageView) ViewBindings.findChildViewById(root, id);
            if (homeVodImg == null) break missing;
            id = R.id.homeVodProgress;
            ProgressBar homeVodProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (homeVodProgress == null) break missing;
            id = R.id.homeVodS;
            LinearLayout homeVodS = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeVodS == null) break missing;
            id = R.id.homeVodSAppAll;
            LinearLayout homeVodSAppAll = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (homeVodSAppAll == null) break missing;
            id = R.id.homeVodSAppAllImg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodSAppAllText;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodSImg;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodSProgress;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodSText;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.homeVodText;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.ivFilePrice;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.ivMore;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.ivPush;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.ivWeather;
            ImageView ivWeather = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivWeather == null) break missing;
            id = R.id.llFilePrice;
            LinearLayout llFilePrice = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llFilePrice == null) break missing;
            id = R.id.llHomeKeep;
            LinearLayout llHomeKeep = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llHomeKeep == null) break missing;
            id = R.id.llHomeSearch;
            LinearLayout llHomeSearch = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llHomeSearch == null) break missing;
            id = R.id.llMore;
            LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llMore == null) break missing;
            id = R.id.llPush;
            LinearLayout llPush = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llPush == null) break missing;
            id = R.id.llWeather;
            LinearLayout llWeather = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llWeather == null) break missing;
            id = R.id.lvHomeAd;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(root, id);
            if (progressLayout == null) break missing;
            id = R.id.recycler;
            VerticalGridView recycler = (VerticalGridView) ViewBindings.findChildViewById(root, id);
            if (recycler == null) break missing;
            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(root, id);
            if (time == null) break missing;
            id = R.id.title;
            CustomTitleView title = (CustomTitleView) ViewBindings.findChildViewById(root, id);
            if (title == null) break missing;
            id = R.id.toolbar;
            FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missing;
            id = R.id.tvFilePrice;
            TextView tvFilePrice = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvFilePrice == null) break missing;
            id = R.id.tvMore;
            TextView tvMore = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMore == null) break missing;
            id = R.id.tvPush;
            TextView tvPush = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvPush == null) break missing;
            id = R.id.tvWeather;
            TextView tvWeather = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvWeather == null) break missing;
            // Arguments must stay in the exact order of the ActivityHomeBinding constructor;
            // assigning binding here is what makes the views reachable from every other method.
            return binding = new ActivityHomeBinding((LinearLayout) root, botHistory, botHistoryText, botsHistory, flSplash,
                    homeApp1, homeApp1Img, homeApp1Text, homeApp2, homeApp2Img, homeApp2Text, homeApp3, homeApp3Img,
                    homeApp3Text, homeApp4, homeApp4Img, homeApp4Text, homeBotAppAll, homeBotKeep, homeBotTab,
                    homeBotTabs, homeKeepText, homeKeeps, homeLive, homeLiveImg, homeLiveMemo, homeLogo, homeSearchText,
                    homeSellLft, homeSellLftImg, homeSellLftMemo, homeSellRight, homeSellRightImg, homeSellRightMemo,
                    homeSellTop, homeSellTopImg, homeSellTopMemo, homeVod, homeVodImg, homeVodProgress, homeVodS,
                    homeVodSAppAll, ivWeather, llFilePrice, llHomeKeep, llHomeSearch, llMore, llPush, llWeather,
                    progressLayout, recycler, time, title, toolbar, tvFilePrice, tvMore, tvPush, tvWeather);
        }
        // id still holds the last id tried, which is the first one found missing.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the title listener, grid selection, and click, long-click, key and focus listeners for
     * the toolbar and tiles. Several tile click listeners set here are replaced by initConfig once
     * the home config loads.
     */
    @Override
    public final void initEvent() {
        binding.title.setListener(this);
        binding.recycler.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position) {
                // The toolbar shows only while the first row is selected; moving to any other row
                // also leaves history delete mode.
                binding.toolbar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                if (historyPresenter.deleteMode) setDeleteMode(false);
            }
        });
        // One key, click and focus listener instance each is shared by many views, so those views
        // get identical handling.
        View.OnKeyListener leftListener = new HomeKeyListener(this, 0);
        View.OnClickListener clickListener = new HomeActionListener(this, 2);
        View.OnFocusChangeListener focusChgListener = new HomeFocusListener(this, 2);

        binding.llWeather.setOnClickListener(new HomeActionListener(this, 3));
        binding.llWeather.setOnLongClickListener(new HomeLongClickListener(this, 0));
        binding.llPush.setOnClickListener(new HomeActionListener(this, 4));
        binding.homeLive.setOnClickListener(new HomeClickListener(this, 2));
        binding.homeBotKeep.setOnClickListener(new HomeActionListener(this, 5));
        binding.homeKeeps.setOnClickListener(new HomeClickListener(this, 3));
        binding.botsHistory.setOnClickListener(new HomeActionListener(this, 6));
        binding.homeBotAppAll.setOnClickListener(new HomeActionListener(this, 0));
        binding.homeVodSAppAll.setOnClickListener(new HomeClickListener(this, 0));
        binding.llMore.setOnClickListener(new HomeActionListener(this, 1));
        binding.llHomeSearch.setOnClickListener(new HomeClickListener(this, 1));

        binding.llHomeSearch.setOnFocusChangeListener(focusChgListener);
        binding.llHomeKeep.setOnFocusChangeListener(focusChgListener);
        binding.llFilePrice.setOnFocusChangeListener(focusChgListener);
        binding.llPush.setOnFocusChangeListener(focusChgListener);
        binding.llMore.setOnFocusChangeListener(focusChgListener);

        binding.homeVod.setOnKeyListener(leftListener);
        binding.homeBotKeep.setOnKeyListener(leftListener);

        binding.botHistory.setOnKeyListener(leftListener);
        binding.homeBotAppAll.setOnKeyListener(leftListener);
        binding.homeVodS.setOnKeyListener(leftListener);
        binding.homeApp1.setOnKeyListener(leftListener);
        binding.homeApp2.setOnKeyListener(leftListener);
        binding.homeApp3.setOnKeyListener(leftListener);
        binding.homeApp4.setOnKeyListener(leftListener);
        binding.homeVodSAppAll.setOnKeyListener(leftListener);
        binding.homeVod.setOnClickListener(clickListener);
        binding.homeVodS.setOnClickListener(clickListener);
    }

    /**
     * Shows the splash, switches the layout between mobile and TV, starts the renderer service,
     * clock and server, and builds the grid adapter with its fixed rows. It ends by creating the
     * history adapter, loading the home config and requesting weather, in that order.
     */
    @Override
    public final void initView() {
        try {
            binding.flSplash.setVisibility(View.VISIBLE);
            // A cached splash image with content is preferred; otherwise the bundled splash
            // drawable is used.
            File file = FileUtil.getImageFile(999);
            if (file.exists() && file.length() > 0) {
                Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                // Any exception while decoding or checking the cached image deletes that file, so
                // a broken image is not retried on the next start.
                ImageConfig.check(drawable);
                binding.flSplash.setBackgroundDrawable(drawable);
            } else {
                binding.flSplash.setBackgroundResource(R.drawable.splash);
            }
        } catch (Exception e) {
            FileUtil.getImageFile(999).delete();
            binding.flSplash.setBackgroundResource(R.drawable.splash);
        }

        // Mobile and TV show opposite sets of navigation views: the bottom tab bar on TV, and the
        // keep, tabs and file views on mobile.
        if (DeviceUtil.isMobile(this)) {
            binding.homeBotTab.setVisibility(View.GONE);
            binding.llHomeKeep.setVisibility(View.VISIBLE);
            binding.homeBotTabs.setVisibility(View.VISIBLE);
            binding.llFilePrice.setVisibility(View.VISIBLE);
        } else {
            binding.homeBotTab.setVisibility(View.VISIBLE);
            binding.llHomeKeep.setVisibility(View.GONE);
            binding.homeBotTabs.setVisibility(View.GONE);
            binding.llFilePrice.setVisibility(View.GONE);
        }

        ImageView logo = binding.homeLogo;
        Glide.with(App.context).asDrawable().load(R.drawable.ic_launcher).apply(ImageOptions.defaults()).listener(new ImageListener(logo)).into(logo);

        DLNARendererService.Companion.start(this);

        clock = Clock.create(binding.time);
        clock.format("MM/dd HH:mm:ss");
        binding.homeVodProgress.setVisibility(View.VISIBLE);
        binding.homeVodImg.setVisibility(View.GONE);

        // The progress layout is put into type 2 here; onBackPress checks for that type and
        // switches it to 1 before handling any other back action.
        binding.progressLayout.show(2);

        result = new Result();
        ServerManager.Holder.INSTANCE.start();

        // Grid items are matched to presenters by class: Integer headers, the String loading
        // marker, and ListRows whose item presenter is vod, function or history all render through
        // HomeRowPresenter.
        ClassSelector presenter = new ClassSelector();
        presenter.addPresenter(Integer.class, new HeaderPresenter());
        presenter.addPresenter(String.class, new ProgressPresenter());
        presenter.addRowPresenter(new HomeRowPresenter(), VodPresenter.class);
        presenter.addRowPresenter(new HomeRowPresenter(), FuncPresenter.class);
        presenter.addRowPresenter(new HomeRowPresenter(), HistoryPresenter.class);
        binding.recycler.setAdapter(new ItemBridgeAdapter(adapter = new ArrayObjectAdapter(presenter)));
        binding.recycler.setVerticalSpacing(ResUtil.dp2px(16));
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // View-model results are observed for the activity's lifetime; refreshHome triggers the
        // task whose result arrives here.
        viewModel.result.observe(this, new MultiTargetListener(this, 12));

        ArrayObjectAdapter vodArrayAdapter = adapter;
        ArrayObjectAdapter actionsAdapter = new ArrayObjectAdapter(new FuncPresenter(this));
        // Six entries are added; onItemClick(FuncItem) opens settings in its default branch, which
        // is where the home_setting entry lands.
        actionsAdapter.add(new FuncItem(R.string.home_vod));
        actionsAdapter.add(new FuncItem(R.string.home_live));
        actionsAdapter.add(new FuncItem(R.string.home_search));
        actionsAdapter.add(new FuncItem(R.string.home_keep));
        actionsAdapter.add(new FuncItem(R.string.home_push));
        actionsAdapter.add(new FuncItem(R.string.home_setting));
        vodArrayAdapter.add(new ListRow(actionsAdapter));
        // Header order matters: getHistoryIndex and getRecommendIndex find rows by these values,
        // and getHistory inserts the history row between them.
        adapter.add(R.string.home_history);
        adapter.add(R.string.home_recommend);
        // Created before initConfig, because getHistory(false) calls setItems on this adapter
        // without creating one.
        historyAdapter = new ArrayObjectAdapter(historyPresenter = new HistoryPresenter(this));
        initConfig();
        getWeather(null, null);
    }

    /**
     * Runs the home config job in the background and, on success, fills the shortcut slots and
     * content tiles from the user's home config or from the cached JSON list. It then performs the
     * one-time image, live and site config setup and may trigger an automatic login.
     */
    public final void initConfig() {
        HomeConfig homeConfig = HomeConfig.Holder.INSTANCE;
        Callback callback = new Callback() {
            @Override
            public final void success() {
                setShortcuts();
                HomeData config = UserStore.getHomeConfig();
                // Only a config with code 1 is used; any other or missing config falls back to the
                // cached "home_config" list in Prefs.
                if (config != null && config.getCode() == 1) {
                    List<HomeData.Item> tabConfigs = config.getData().getList();
                    for (int i = 0; i < tabConfigs.size(); i++) {
                        String title = tabConfigs.get(i).getName();
                        String action = tabConfigs.get(i).getAction();
                        String picUrl = tabConfigs.get(i).getPic();
                        String subTitle = title + " | " + tabConfigs.get(i).getRemark();
                        String finalAction = action;
                        // An action containing "act===live" takes over the live tile, its subtitle
                        // and its click handler.
                        if (action.contains("act===live")) {
                            binding.homeLiveMemo.setText(subTitle);
                            binding.homeLive.setOnClickListener(new HomeActionListener(HomeActivity.this, 7));
                            ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeLiveImg);
                        } else if (action.startsWith("act===") && !action.contains("live") && !action.contains("push")) {
                            String[] param = action.split("===");
                            binding.llFilePrice.setOnClickListener(new TabClickListener(HomeActivity.this, param, tabConfigs, i));
                            binding.botHistory.setOnClickListener(new TabActionListener(HomeActivity.this, param, tabConfigs, i));
                        } else if (!TextUtils.isEmpty(tabConfigs.get(i).getName()) && !action.startsWith("act===")) {
                            if (binding.homeLiveMemo.getText().toString().isEmpty()) {
                                binding.homeLiveMemo.setText(subTitle);
                                binding.homeSellTopMemo.setSelected(true);
                                binding.homeLive.setOnClickListener(new TabClickListener(HomeActivity.this, tabConfigs, finalAction, i, 0));
                                ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeLiveImg);
                            } else if (binding.homeSellTopMemo.getText().toString().isEmpty()) {
                                binding.homeSellTopMemo.setText(subTitle);
                                binding.homeSellTopMemo.setSelected(true);
                                binding.homeSellTop.setOnClickListener(new TabActionListener(HomeActivity.this, tabConfigs, finalAction, i, 0));
                                ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellTopImg);
                            } else if (binding.homeSellLftMemo.getText().toString().isEmpty()) {
                                binding.homeSellLftMemo.setText(subTitle);
                                binding.homeSellLftMemo.setSelected(true);
                                binding.homeSellLft.setOnClickListener(new TabClickListener(HomeActivity.this, tabConfigs, finalAction, i, 1));
                                ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellLftImg);
                            } else if (binding.homeSellRightMemo.getText().toString().isEmpty()) {
                                binding.homeSellRightMemo.setText(subTitle);
                                binding.homeSellRightMemo.setSelected(true);
                                binding.homeSellRight.setOnClickListener(new TabActionListener(HomeActivity.this, tabConfigs, finalAction, i, 1));
                                ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellRightImg);
                            }
                        }
                    }
                } else {
                    // Cached entries are JSON objects read through their name, picurl and function
                    // members.
                    List<JsonElement> tabConfigs = (List<JsonElement>) Prefs.cache.get("home_config");

                    if (tabConfigs != null) {
                        for (int i = 0; i < tabConfigs.size(); i++) {
                            for (JsonElement tabConfig : tabConfigs) {
                                JsonObject jsonObject = tabConfig.getAsJsonObject();
                                String title = jsonObject.get("name").getAsString();
                                String picUrl = jsonObject.get("picurl").getAsString();
                                String action = jsonObject.get("function").getAsString();
                                // A function containing "live" always claims the live tile, even
                                // when a search entry was placed there before.
                                if (action.contains("live")) {
                                    binding.homeLiveMemo.setText(title);
                                    binding.homeLive.setOnClickListener(new HomeClickListener(HomeActivity.this, 4));
                                    ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeLiveImg);
                                } else if (action.contains("search")) {
                                    if (binding.homeLiveMemo.getText().toString().isEmpty()) {
                                        binding.homeLiveMemo.setText(title);
                                        binding.homeSellTopMemo.setSelected(true);
                                        binding.homeLive.setOnClickListener(new SearchActionListener(HomeActivity.this, title, 1));
                                        ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeLiveImg);
                                    } else if (binding.homeSellTopMemo.getText().toString().isEmpty()) {
                                        binding.homeSellTopMemo.setText(title);
                                        binding.homeSellTopMemo.setSelected(true);
                                        binding.homeSellTop.setOnClickListener(new SearchClickListener(HomeActivity.this, title, 1));
                                        ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellTopImg);
                                    } else if (binding.homeSellLftMemo.getText().toString().isEmpty()) {
                                        binding.homeSellLftMemo.setText(title);
                                        binding.homeSellLftMemo.setSelected(true);
                                        binding.homeSellLft.setOnClickListener(new SearchClickListener(HomeActivity.this, title, 0));
                                        ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellLftImg);
                                    } else if (binding.homeSellRightMemo.getText().toString().isEmpty()) {
                                        binding.homeSellRightMemo.setText(title);
                                        binding.homeSellRightMemo.setSelected(true);
                                        binding.homeSellRight.setOnClickListener(new SearchActionListener(HomeActivity.this, title, 0));
                                        ImgUtil.load(title, UrlUtil.fix(picUrl), binding.homeSellRightImg);
                                    }
                                }
                            }
                        }
                    }
                }
                // First-run setup: the image config comes from the database or the type-2 default,
                // the live config loads when none is current, and every site config field is reset
                // before the background load.
                if (!initialized) {
                    ImageConfig imageConfig = ImageConfig.Holder.INSTANCE;
                    Config imageSource = AppDatabase.get().getConfigDao().findByType(2);
                    imageConfig.setConfig(imageSource == null ? Config.ofType(2) : imageSource);
                    LiveConfig liveConfig = LiveConfig.Holder.INSTANCE;
                    liveConfig.init();
                    if (LiveConfig.Holder.INSTANCE.current == null) liveConfig.load(new Callback());
                    SiteConfig siteConfig = SiteConfig.Holder.INSTANCE;
                    // The site config fields are cleared to empty lists and fresh helpers so the
                    // background job below starts from a known state; SiteCallback receives that
                    // job's outcome.
                    siteConfig.active = null;
                    siteConfig.selected = null;
                    siteConfig.pending = null;
                    siteConfig.latest = null;
                    siteConfig.config = Config.getDefault();
                    siteConfig.items = new ArrayList<>();
                    siteConfig.entries = new ArrayList<>();
                    siteConfig.records = new ArrayList<>();
                    siteConfig.extras = new ArrayList<>();
                    siteConfig.groups = new ArrayList<>();
                    siteConfig.factory = new Factory(1);
                    siteConfig.provider = new Provider(3);
                    siteConfig.loader = new TextLoader(2);
                    siteConfig.ready = false;
                    SiteCallback listener = new SiteCallback(HomeActivity.this);
                    App.execute(new Job(siteConfig, listener, 18));
                    NoticeManager.Holder.INSTANCE.show(HomeActivity.this);
                    // Set only after the site job is queued and the notice is shown, so a failure
                    // earlier in this block leaves the setup to run again on the next success.
                    initialized = true;
                    // The screen saver opens unless the OFF_SCREEN_ACTIVITY preference is true.
                    if (!Prefs.get("OFF_SCREEN_ACTIVITY", false)) startActivity(new Intent(HomeActivity.this, ScreenSaver.class));
                }
                String mark = Prefs.get("mark_code", "");
                // An automatic login with the stored mark code runs only when no user is logged in
                // and the login mode pref equals "4"; otherwise the mode and login state are just
                // logged.
                if (!UserStore.isLoggedIn() && Prefs.get("operate_login_mode", "1").equals("4")) {
                    new AccountRequest().login(mark, "12345678", new LoginCallback(mark));
                } else {
                    Log.d("App", "getLoginType: " + Prefs.get("operate_login_mode", "1") + UserStore.isLoggedIn());
                }
            }

            @Override
            public final void error(String msg) {
                // Errors are matched on message text: a config failure still shows the notice, and
                // invalid site data schedules a delayed action after 5 seconds.
                if (msg.contains("配置失败")) {
                    NoticeManager.Holder.INSTANCE.show(HomeActivity.this);
                }
                if (msg.contains("站点数据不合法")) {
                    App.postDelayed(new HomeDelayedAction(this, 29), 5000L);
                }
            }
        };
        // The job runs through App.execute, so the callback's view work depends on how that job
        // delivers its result.
        App.execute(new Job(homeConfig, callback, 17));
    }

    /**
     * Uses PackageManager's lookup, which throws NameNotFoundException for unknown packages; that
     * exception is the false case.
     */
    public final boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A package without a launch intent makes startActivity throw, and that failure is only
     * logged.
     */
    public final void launch(String packageName) {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles back in priority order: leave progress type 2, leave delete mode, return to the top
     * row, then arm or confirm exit. On mobile devices confirmExit is never set here, so a back
     * press at the top row does nothing.
     */
    @Override
    public final void onBackPress() {
        if (binding.progressLayout.type == 2) {
            binding.progressLayout.show(1);
            return;
        } else if (historyPresenter.deleteMode) {
            setDeleteMode(false);
        } else if (binding.recycler.getSelectedPosition() != 0) {
            binding.recycler.scrollToPosition(0);
        } else if (!confirmExit) {
            if (!DeviceUtil.isMobile(this)) {
                confirmExit = true;
                ToastUtil.show(ResUtil.getString(R.string.app_exit));
                // The toast and a delayed action after 5 seconds follow the first press; a second
                // press while confirmExit is still true finishes the activity.
                App.postDelayed(new DelayedAction(this, 24), 5000L);
            }
        } else {
            finish();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The menu key opens the membership dialog but the event still goes to super, so normal
        // key handling continues.
        if (KeyUtil.isMenuKey(event)) showDialog();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        clock.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        clock.stop();
    }

    /**
     * Links delivered to an already running home screen go through the same handling as
     * checkAction.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAction(intent);
    }

    /**
     * Turns a shared text or viewed URI into playback. Plain-text or .m3u URIs load as a live
     * config; other URIs and shared text are pushed to VideoActivity; any other action is ignored.
     */
    public final void checkAction(Intent intent) {
        String text = "";
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            text = intent.getStringExtra(Intent.EXTRA_TEXT);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            text = intent.getData().getPath();
            // Example: a view intent whose path ends in "/list.m3u" is treated as a live playlist
            // even when its MIME type is not text/plain.
            if ("text/plain".equals(intent.getType()) || (text == null ? "" : text.trim()).endsWith(".m3u")) {
                // The resolved file path is prefixed with "file:/" and loaded as a live config
                // after clearing the current one; LiveCallback receives the result and no push
                // follows.
                text = "file:/" + UriUtil.getPath(this, intent.getData());
                Config history = Config.fromUrl(text, 1);
                LiveCallback listener = new LiveCallback(this);
                LiveConfig liveConfig = LiveConfig.Holder.INSTANCE;
                liveConfig.clear();
                liveConfig.setConfig(history);
                liveConfig.load(listener);
                return;
            } else {
                // Other viewed URIs are pushed as their full string, not only the path read above.
                text = intent.getData().toString();
            }
        } else {
            return;
        }
        VideoActivity.push(this, text);
    }

    /**
     * A long press on a result searches for its name instead of opening it.
     */
    @Override
    public final boolean onLongClick(Vod item) {
        CollectActivity.start(this, item.getVodName(), false);
        return true;
    }

    /**
     * Results always open on the current home site's key, since the vod item itself carries no
     * site.
     */
    @Override
    public final void onItemClick(Vod item) {
        String id = item.getVodId();
        String name = item.getVodName();
        String pic = item.getVodPic();
        VideoActivity.start(this, SiteConfig.Holder.INSTANCE.getHome().getKey(), id, name, pic);
    }

    /**
     * Opens the screen for a function row entry by its string resource id; any id not listed,
     * including home_setting, opens settings.
     */
    @Override
    public final void onItemClick(FuncItem item) {
        switch (item.getResId()) {
            case R.string.home_vod:
                startActivity(new Intent(this, VodActivity.class));
                break;
            case R.string.home_live:
                LiveActivity.start(this);
                break;
            case R.string.home_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.string.home_keep:
                KeepActivity.start(this);
                break;
            case R.string.home_push:
                PushActivity.start(this);
                break;
            default:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * In delete mode a click removes the entry from the database, rebuilds the history row, and
     * leaves delete mode once the list is empty; otherwise it opens the video on the entry's own
     * site key.
     */
    @Override
    public final void onItemClick(History item) {
        if (!historyPresenter.deleteMode) {
            VideoActivity.start(this, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
            return;
        }
        AppDatabase.get().getHistoryDao().delete(item);
        getHistory(false);
        if (historyAdapter.size() == 0) setDeleteMode(false);
    }

    /**
     * A long press on any history card switches the whole row into delete mode.
     */
    @Override
    public final boolean onLongClick(History item) {
        setDeleteMode(true);
        return true;
    }

    /**
     * Switching site updates the shared home site and reloads the recommend rows for it.
     */
    @Override
    public final void setSite(Site item) {
        SiteConfig.Holder.INSTANCE.setHome(item);
        refreshHome();
    }

    public final Site getHome() {
        return SiteConfig.Holder.INSTANCE.getHome();
    }

    // Returns the position right after the recommend header, or -1 when it is absent
    public final int getRecommendIndex() {
        for (int i = 0; i < adapter.size(); i++) {
            // Headers are boxed Integer ids, so equals compares their values; with the initial
            // rows [function, history header, recommend header] this returns 3.
            if (adapter.get(i).equals(R.string.home_recommend)) {
                return i + 1;
            }
        }
        return -1;
    }

    // Returns the position right after the history header, or -1 when it is absent
    public final int getHistoryIndex() {
        for (int i = 0; i < adapter.size(); i++) {
            // With the initial rows this returns 2, the slot where getHistory inserts the history
            // row.
            if (adapter.get(i).equals(R.string.home_history)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Server events arrive on the main thread: SEARCH opens a search with its text, and PUSH sends
     * the text to playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent event) {
        switch (event.type) {
            case SEARCH:
                CollectActivity.start(this, event.text, true);
                break;
            case PUSH:
                VideoActivity.push(this, event.text);
                break;
        }
    }

    /**
     * Casts a history entry. If it belongs to the current site it plays at once; otherwise the
     * site is loaded first and CastCallback continues with the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastEvent(CastEvent event) {
        if (SiteConfig.Holder.INSTANCE.getKey().equals(event.key)) {
            History item = event.history;
            // The entry is updated with the current config id and its own time before playback
            // opens.
            item.update(SiteConfig.getCid(), item.getTime());
            VideoActivity.cast(this, item.getKey(), item.getVodId(), item.getVodName(), item.getVodPic(), null, true, true, false);
        } else {
            SiteConfig.load(event.key, new CastCallback(this, event));
        }
    }

    /**
     * Calls the base handler first, then updates the grid for the event type: IMAGE redraws rows
     * after the recommend header without reloading, VIDEO reloads results, HISTORY refreshes the
     * row, and KEEP does both with a renewed history adapter.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        super.onRefreshEvent(event);
        switch (event.type) {
            case IMAGE:
                // Example: with rows [function, history header, recommend header, vod row] the
                // index is 3, so one row is redrawn.
                int index = getRecommendIndex();
                adapter.notifyArrayItemRangeChanged(index, adapter.size() - index);
                break;
            case VIDEO:
                refreshHome();
                break;
            case HISTORY:
                getHistory(false);
                break;
            case KEEP:
                refreshHome();
                getHistory(true);
                break;
        }
    }

    /**
     * Each of the four slots is bound to its own Prefs key, home_shortcut_1 to home_shortcut_4, so
     * slot order follows those keys.
     */
    public final void setShortcuts() {
        setShortcut(binding.homeApp1, binding.homeApp1Text, binding.homeApp1Img, "home_shortcut_1");
        setShortcut(binding.homeApp2, binding.homeApp2Text, binding.homeApp2Img, "home_shortcut_2");
        setShortcut(binding.homeApp3, binding.homeApp3Text, binding.homeApp3Img, "home_shortcut_3");
        setShortcut(binding.homeApp4, binding.homeApp4Text, binding.homeApp4Img, "home_shortcut_4");
    }

    /**
     * Releases what the home screen started: config callbacks and data, the embedded HTTP server
     * and video proxy, and pending tasks. Cache clearing runs only when that setting is on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ImageConfig.Holder.INSTANCE.callback = null;
        LiveConfig.Holder.INSTANCE.clear();
        SiteConfig.Holder.INSTANCE.clear();
        if (Setting.isClearCache()) {
            Callback callback = new Callback();
            App.execute(new ConfigTask(callback, 7));
        }
        // Server references are nulled after stopping, so later code sees no running instance.
        ServerManager server = ServerManager.Holder.INSTANCE;
        NanoHTTPD http = server.http;
        if (http != null) {
            http.stop();
            server.http = null;
        }
        GoVideoProxy proxy = server.proxy;
        if (proxy != null) {
            proxy.stop();
            server.proxy = null;
        }
        // Each registered task is cancelled; a null list is skipped.
        List<TaskManager.Task> cbs = TaskManager.Holder.INSTANCE.tasks;
        if (cbs != null) for (TaskManager.Task cb : cbs) cb.cancel();
    }

    /**
     * The install path in download depends on the downloaded file being saved at this same path
     * under installPackage.
     */
    public final File getApkFile() {
        return PathUtil.file(installPackage + ".apk");
    }

    /**
     * Wraps the value in single quotes and turns each inner quote into '\'' so the shell reads it
     * as one word; for example a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Downloads fileUrl to desFile and reports progress, success and errors on progressView. On
     * success it tries a root install of getApkFile, not of the downloaded file argument, and
     * falls back to opening that file.
     */
    public final void download(String fileName, String fileUrl, File desFile) {
        Downloader.Callback callback = new Downloader.Callback() {
            @Override
            public final void onProgress(int progress) {
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                    // Progress is shown as a percentage, for example 42 becomes "42%".
                    progressView.setText(String.format(Locale.getDefault(), "%1$d%%", progress));
                }
            }

            @Override
            public final void onSuccess(File file) {
                // Installs through root first and falls back to opening the package file
                try {
                    Process process = Runtime.getRuntime().exec("su");
                    DataOutputStream os = new DataOutputStream(process.getOutputStream());
                    // The path is quoted so spaces or quotes in the file name cannot split the pm
                    // install command.
                    String command = "pm install " + shellQuote(getApkFile().getAbsolutePath()) + "\n";
                    os.writeBytes(command);
                    os.flush();
                    command = "exit\n";
                    os.writeBytes(command);
                    os.flush();
                    // A non-zero exit from su, for example when root is refused, is raised as
                    // IOException so the same fallback as a failed exec runs.
                    if (process.waitFor() != 0) throw new IOException("pm install failed");
                    // The package is launched only after pm install reports success, using
                    // installPackage as the launch target.
                    startActivity(getPackageManager().getLaunchIntentForPackage(installPackage));
                } catch (IOException | InterruptedException e) {
                    // Without root the package file is handed to FileUtil.openFile instead, and
                    // the error is logged.
                    FileUtil.openFile(getApkFile());
                    e.printStackTrace();
                }
                // After either install path the progress text first becomes the file name, then
                // the file-manager button restores its label and the file tile's text is hidden.
                if (progressView != null) {
                    progressView.setText(fileName);
                }
                if (progressView == binding.botHistoryText) {
                    progressView.setText("文件管理\n打开文件管理器");
                }
                if (progressView == binding.tvFilePrice) {
                    progressView.setVisibility(View.GONE);
                }
            }

            // Errors replace the progress text with the message and keep the view visible.
            @Override
            public final void error(String msg) {
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setText(msg);
                }
            }
        };
        Downloader downloadTask = new Downloader(fileUrl, desFile, callback);
        downloadTask.start();
    }
}
