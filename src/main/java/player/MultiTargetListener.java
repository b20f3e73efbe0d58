/*
 * Stands in for many callback interfaces at once: the constructor stores an untyped target and an
 * int kind, and each callback casts target to the type it needs. Callbacks used in several ways,
 * namely onStatusChanged, onChanged, onItemClick, invoke and run, branch on kind; the rest ignore
 * kind and expect one target type. A target that does not match the branch taken fails with a
 * ClassCastException when the callback runs, so kind and target must be paired correctly at
 * construction.
 */
package player;

import accessibility.ViewCallback;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import request.Request;

import bean.AppInfo;
import bean.UserInfo;
import bean.Result;
import bean.Shortcut;
import bean.Style;
import bean.ShopItem;

import callback.PayCallback;
import app.ui.handlers.ScriptInvoker;
import callback.SettingCallback;
import app.ui.handlers.VipUpgradeCallback;

import caption.CaptionDecoder;

import collect.ImmutableCollection;
import collect.Lists;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.ScreenSaver;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;
import com.zennovio.android.tv.ui.custom.CustomMic;
import com.youth.banner.listener.OnBannerListener;

import utils.AccountRequest.ApiCallback;
import utils.ApiUrls;
import common.ClickEnabler;
import utils.ResUtil;
import utils.ToastUtil;
import utils.UserStore;

import decoder.OutputBuffer;

import dialog.AppDialog;
import dialog.InfoDialog;
import dialog.PayDialog;

import extractor.BinarySearchSeeker;
import extractor.StreamMetadata;

import fragment.VodFragment;

import java.util.HashMap;
import java.util.List;

import media.AudioAttributes;
import media.DeviceInfo;
import media.MediaMetadata;
import media.Player;

import nodes.Element;
import nodes.Node;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.tools.shell.Global;

import permission.RequestCallback;

import prefs.Prefs;

import presenter.VodPresenter;

import request.PostRequest;

import select.NodeVisitor;

import strings.StringHelper;

import task.TaskRunnable;

import text.Cue;

import util.Consumer;
import util.ListenerSet;
import util.Logger;

import video.VideoFrameReleaseHelper;

public final class MultiTargetListener implements ListenerSet.Event, PlayerInternal.UpdateListener, Consumer,
    VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, OutputBuffer.Owner,
    ViewCallback, BaseQuickAdapter.OnItemLongClickListener, Observer, OnBannerListener, RequestCallback,
    BaseQuickAdapter.OnItemClickListener, NodeVisitor, ContextAction {

  /**
   * The object every callback acts on; its real type depends on which callback and kind will be
   * used.
   */
  public final Object target;
  /**
   * Chooses the branch in the multi-use callbacks; a value matched by no case falls to that
   * method's default branch.
   */
  public final int kind;

  public MultiTargetListener(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object data) {
    // Each Cue handed to this Consumer is added to the builder held as target.
    ImmutableCollection.Builder target = (ImmutableCollection.Builder) this.target;
    Cue media = (Cue) data;
    target.add(media);
  }

  @Override
  public long timeUsToTargetTime(long timeUs) {
    StreamMetadata target = (StreamMetadata) this.target;
    return target.getSampleNumber(timeUs);
  }

  @Override
  public void onStatusChanged(boolean isRunning, List schedules, List countdowns) {
    // Kind 14 runs settings work through App.execute, kind 16 hands the running flag to
    // CustomMic.applyStatus, and every other kind drives the InfoDialog hint.
    switch (kind){
      case 14:
        SettingActivity activity = (SettingActivity) target;
        SettingCallback listener = new SettingCallback(activity);
        App.execute(new TaskRunnable(listener, 7));
        break;
      case 16:
        CustomMic.applyStatus((CustomMic) target, isRunning);
        break;
      default:
        // Hides the hint while running and shows it otherwise.
        InfoDialog parentListener = (InfoDialog) target;
        parentListener.binding.hint.setVisibility(isRunning ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public void tail(Node path, int status) {

  }

  @Override
  public void head(Node path, int scanStatus) {
    // Text of each node is appended to the StringBuilder target on entry; tail does nothing, so
    // output is built on entry only.
    Element.appendText(path, (StringBuilder) target);
  }

  @Override
  public void onChanged(Object item) {
    switch (kind){
      case 12: {
        HomeActivity activity = (HomeActivity) target;
        Result data = (Result) item;
        // The progress item is removed and the progress layout is hidden before
        // the rows are filled.
        activity.adapter.remove("progress");
        activity.binding.progressLayout.setVisibility(View.GONE);
        activity.binding.recycler.setVisibility(View.VISIBLE);
        activity.result = data;
        // The style is taken from the result, given the home entry's style as an argument.
        Style style = data.getStyle(activity.getHome().getStyle());
        // The list is split into chunks of a size derived from style, one row per chunk.
        for (List list : Lists.partition(data.getList(), ResUtil.getColumns(style))) {
          androidx.leanback.widget.ArrayObjectAdapter rowAdapter =
              new androidx.leanback.widget.ArrayObjectAdapter(new VodPresenter(activity, style));
          rowAdapter.setItems(list);
          activity.adapter.add(new androidx.leanback.widget.ListRow(rowAdapter));
        }
        break;
      }
      default: {
        // Any kind other than 12 treats target as a VodFragment: the result goes to the fragment's
        // listener first, then its list is shown as types.
        VodFragment fragment = (VodFragment) target;
        Result screen = (Result) item;
        fragment.listener.onResult(screen);
        fragment.showTypes(screen.getList());
      }
    }
  }

  @Override
  public void OnBannerClick(Object data, int position) {
    // Any banner item closes the screen saver; the clicked data and position are not read.
    Activity activity = (ScreenSaver) target;
    activity.finish();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    switch (kind){
      case 15: {
        VipActivity target = (VipActivity) this.target;
        ShopItem item = (ShopItem) adapter.getItem(position);
        // A missing item or one priced at zero or less does nothing. selectedIndex is updated
        // before the user is checked, so it changes even when no request follows.
        if (item != null) {
          double price = item.price;
          if (price > 0.0) {
            target.selectedIndex = item.id;
            String name = item.name;
            UserInfo memberInfo = UserStore.getUser();
            if (memberInfo != null && memberInfo.getData() != null) {
              String balanceText = memberInfo.getData().getUser().getBalance();
              double balance = Double.parseDouble(balanceText);
              // The balance is subtracted from the price. Price 30 with balance 50 gives -20,
              // which upgrades the group directly. Balance 10 gives 20, the amount handed to
              // PayCallback for the pay dialog.
              double difference = price - balance;

              if (difference <= 0.0) {
                HashMap<String, String> param = new HashMap<>();
                String userToken = target.userToken;
                int groupId = target.selectedIndex;
                VipUpgradeCallback callback = new VipUpgradeCallback(target);
                // groupId is the clicked item's id, read back from selectedIndex; one API path
                // string serves as URL suffix, request tag and callback key.
                param.put("groupId", String.valueOf(groupId));
                String url = ApiUrls.build("api/group/upgradeGroup");
                Request request = new PostRequest<>(url);
                request.tag = "api/group/upgradeGroup";
                request.header("token", userToken);
                request.params(param);
                request.execute(new ApiCallback("api/group/upgradeGroup", callback));
              } else  {
                String payTypes = Prefs.getString("pay_type_list", "");
                // With no stored pay type list a toast is shown. Otherwise each of the two payment
                // keys found in the list gets a label and a missing key gets null, and the new
                // PayDialog replaces the one held in payHelper.
                if (TextUtils.isEmpty(payTypes)) {
                  ToastUtil.show("\u6682\u4e0d\u652f\u6301\u5728\u7ebf\u8d2d\u4e70\u5957\u9910\uff01\u8bf7\u8054\u7cfb\u5ba2\u670d\u5f00\u901a");
                } else {
                  String wechat = payTypes.contains("wechat") ? "\u5fae\u4fe1" : null;
                  String alipay = payTypes.contains("alipay") ? "\u652f\u4ed8\u5b9d" : null;
                  target.payHelper = new PayDialog(target, wechat, alipay, new PayCallback(target, difference, name));
                  target.payHelper.show();
                }
              }
            }
          }
        }
        break;
      }
      default: {
        AppDialog appDialog = (AppDialog) target;
        // The view stops taking clicks, and a ClickEnabler for it is posted 500 ms later on a
        // Handler bound to the calling thread's Looper.
        view.setClickable(false);
        new Handler().postDelayed(new ClickEnabler(view), 500);

        AppInfo item = (AppInfo) appDialog.adapter.getData().get(position);
        // The dialog callback is a ScriptInvoker whose fields serve as holders: function carries
        // the HomeActivity, scope the preference key, thisObj the icon view and args the label
        // view.
        ScriptInvoker invoker = (ScriptInvoker) appDialog.callback;
        HomeActivity activity = (HomeActivity) invoker.function;
        String key = (String) invoker.scope;
        ImageView icon = (ImageView) invoker.thisObj;
        TextView label = (TextView) invoker.args;
        Shortcut shortcut = new Shortcut();
        shortcut.name = item.name;
        // The action is the "bot===" prefix followed by the package name; it is saved under the
        // key before the icon, label and shortcut list are refreshed and the dialog closes.
        shortcut.action = StringHelper.builder("bot===").append(item.packageName).toString();
        Prefs.put(key, shortcut);
        icon.setImageDrawable(item.icon);
        label.setText(item.name);
        activity.setShortcuts();
        appDialog.dialog.dismiss();
      }
    }
  }

  public void recycle(OutputBuffer buffer) {
    CaptionDecoder target = (CaptionDecoder) this.target;
    // Flags, timestamp and subtitle are cleared before the buffer rejoins the available pool, so
    // its next use starts without the previous cue.
    CaptionDecoder.CaptionOutputBuffer mediaCodecBuffer = (CaptionDecoder.CaptionOutputBuffer) buffer;
    mediaCodecBuffer.flags = 0;
    mediaCodecBuffer.timeUs = 0L;
    mediaCodecBuffer.subtitle = null;
    target.availableOutputBuffers.add(mediaCodecBuffer);
  }

  public void updateRefreshRate(Display display) {
    VideoFrameReleaseHelper target = (VideoFrameReleaseHelper) this.target;
    if (display != null) {
      // One vsync lasts 1e9 divided by the refresh rate: 60 Hz gives 16,666,666 ns. The offset is
      // 80 percent of that, 13,333,332 ns, multiplied before dividing so the integer division
      // drops less.
      target.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
      target.vsyncOffsetNs = target.vsyncDurationNs * 80L / 100L;
    } else {
      // Without a display, both fields get the same large negative constant.
      Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      target.vsyncDurationNs = -9223372036854775807L;
      target.vsyncOffsetNs = -9223372036854775807L;
    }

  }

  @Override
  public void invoke(Object listener) {
    // Kinds 0 and 1 pass target itself. Kind 3 reads mediaMetadata from the ComponentListener's
    // outer object when invoke runs, not at construction. Every other kind sends target as device
    // info.
    switch (kind){
      case 0:
        MediaMetadata mediaMetadata = (MediaMetadata) target;
        ((Player.Listener) listener).onMediaMetadataChanged(mediaMetadata);
        break;
      case 1:
        AudioAttributes audioAttributes = (AudioAttributes) target;
        ((Player.Listener) listener).onAudioAttributesChanged(audioAttributes);
        break;
      case 3:
        PlayerImpl.ComponentListener componentListener = (PlayerImpl.ComponentListener) this.target;
        ((Player.Listener) listener).onMediaMetadataChanged(componentListener.outer.mediaMetadata);
        break;
      default:
        DeviceInfo deviceInfo = (DeviceInfo) target;
        ((Player.Listener) listener).onDeviceInfoChanged(deviceInfo);
    }
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    AppsActivity activity = (AppsActivity) target;
    // Any long click opens the activity's menu; returning true reports the event as handled.
    activity.showMenu();
    return true;
  }

  @Override
  public Object run(Context context) {
    // Kind 21 executes the Script in the context's global scope and returns that scope; any other
    // kind initializes the Global with the context and returns null.
    switch (kind){
      case 21:
        Scriptable global = ScriptRuntime.getGlobal(context);
        ((Script) target).exec(context, global);
        return global;
      default:
        ((Global) target).init(context);
        return null;
    }
  }
}
