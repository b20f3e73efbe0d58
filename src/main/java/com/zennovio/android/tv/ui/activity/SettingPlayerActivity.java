/*
 * Shows the player settings screen and keeps each row's label in step with stored preferences.
 * getViewBinding inflates the layout and must succeed first, because initView and initEvent reach
 * every view through binding. initView loads the three option arrays, fills each label from
 * Setting or Prefs, and hides rows the current player or device cannot use. initEvent attaches
 * shared listener classes built with this activity and a row index. Changes come back through the
 * three change callbacks, which update the label and save the value under the same key the label
 * is read from.
 */
package com.zennovio.android.tv.ui.activity;

import utils.StringResources;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zennovio.android.tv.App;

import databinding.SettingPlayerBinding;

import listener.OptionListener;
import listener.SettingChangeListener;
import listener.ValueListener;

import lgtv.lvdoui.top.R;

import handlers.OptionClickListener;
import handlers.SettingLongClickListener;
import handlers.ToggleClickListener;

import prefs.Prefs;
import prefs.Setting;

import helper.NetUtil;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class SettingPlayerActivity extends BaseActivity implements SettingChangeListener, OptionListener, ValueListener {

    /**
     * Set inside getViewBinding and null until that method has run, so every other method here
     * depends on it being called first.
     */
    public SettingPlayerBinding binding;
    /**
     * Filled in initView from string-array resources and indexed by stored setting values, so each
     * stored index must lie within its array's length.
     */
    public String[] flagOptions;
    public String[] httpOptions;
    public String[] captionOptions;


    /**
     * Looks up each required child in a fixed order and updates id before each lookup, so a
     * missing view is named exactly in the exception; if every view up to tunnelText exists but ua
     * does not, id holds R.id.ua at the throw. The returned binding is also stored in the binding
     * field.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_setting_player, null, false);
        int id = R.id.buffer;
        LinearLayout buffer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buffer);
        if (buffer != null) {
            id = R.id.bufferText;
            TextView bufferText = (TextView) ViewBindings.findChildViewById(view, R.id.bufferText);
            if (bufferText != null) {
                id = R.id.caption;
                LinearLayout caption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.caption);
                if (caption != null) {
                    id = R.id.captionText;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, R.id.captionText);
                    if (captionText != null) {
                        id = R.id.flag;
                        LinearLayout flag = (LinearLayout) ViewBindings.findChildViewById(view, R.id.flag);
                        if (flag != null) {
                            id = R.id.flagText;
                            TextView flagText = (TextView) ViewBindings.findChildViewById(view, R.id.flagText);
                            if (flagText != null) {
                                id = R.id.http;
                                LinearLayout http = (LinearLayout) ViewBindings.findChildViewById(view, R.id.http);
                                if (http != null) {
                                    id = R.id.httpText;
                                    TextView httpText = (TextView) ViewBindings.findChildViewById(view, R.id.httpText);
                                    if (httpText != null) {
                                        id = R.id.subtitle;
                                        LinearLayout subtitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.subtitle);
                                        if (subtitle != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                                            if (subtitleText != null) {
                                                id = R.id.tunnel;
                                                LinearLayout tunnel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tunnel);
                                                if (tunnel != null) {
                                                    id = R.id.tunnelText;
                                                    TextView tunnelText = (TextView) ViewBindings.findChildViewById(view, R.id.tunnelText);
                                                    if (tunnelText != null) {
                                                        id = R.id.ua;
                                                        LinearLayout ua = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ua);
                                                        if (ua != null) {
                                                            id = R.id.uaText;
                                                            TextView uaText = (TextView) ViewBindings.findChildViewById(view, R.id.uaText);
                                                            if (uaText != null) {
                                                                // The root view is cast to NestedScrollView, so the
                                                                // layout's root must be of that type or the cast
                                                                // throws ClassCastException.
                                                                return binding = new SettingPlayerBinding((NestedScrollView) view, buffer,
                                                                        bufferText, caption, captionText, flag, flagText, http,
                                                                        httpText, subtitle, subtitleText, tunnel, tunnelText, ua,
                                                                        uaText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The arrays must be loaded before the lines below use them as lookup tables for the
        // stored indices.
        flagOptions = StringResources.getStringArray(R.array.select_flag);
        httpOptions = StringResources.getStringArray(R.array.select_exo_http);
        captionOptions = StringResources.getStringArray(R.array.select_caption);
        binding.uaText.setText(Setting.getUa());
        binding.tunnelText.setText(getString(Setting.isTunnel() ? R.string.setting_on : R.string.setting_off));
        // A stored flag index outside the array would throw ArrayIndexOutOfBoundsException here.
        binding.flagText.setText(flagOptions[Setting.getFlag()]);
        binding.httpText.setText(httpOptions[Setting.getHttp()]);
        // Clamps the stored buffer value into 1..15 for display only: the default 0 shows "1", 20
        // shows "15" and 7 shows "7"; the stored value itself is left unchanged.
        binding.bufferText.setText(String.valueOf(Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15)));
        binding.subtitleText.setText(String.valueOf(Setting.getSubtitleSize()));
        // The boolean caption setting is mapped onto the array, true to index 1 and false to index
        // 0.
        binding.captionText.setText(captionOptions[Setting.isCaption() ? 1 : 0]);
        // The caption row stays visible only if some activity can handle the system captioning
        // settings intent; otherwise GONE removes it from the layout.
        binding.captionLayout.setVisibility(new Intent("android.settings.CAPTIONING_SETTINGS").resolveActivity(App.instance.getPackageManager()) != null ? View.VISIBLE : View.GONE);
        // The http, buffer and tunnel rows share one condition, the tunnel support check for the
        // current player, so they appear or vanish together.
        binding.httpLayout.setVisibility(NetUtil.isTunnelSupported(Setting.getPlayer()) ? View.VISIBLE : View.GONE);
        binding.bufferLayout.setVisibility(NetUtil.isTunnelSupported(Setting.getPlayer()) ? View.VISIBLE : View.GONE);
        binding.tunnelLayout.setVisibility(NetUtil.isTunnelSupported(Setting.getPlayer()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initEvent() {
        // Each row gets a listener built with this activity and an index; the same listener class
        // serves several rows, so the index is what tells them apart inside it.
        binding.uaLayout.setOnClickListener(new OptionClickListener(this,0));
        binding.httpLayout.setOnClickListener(new ToggleClickListener(this,0));
        binding.flagLayout.setOnClickListener(new OptionClickListener(this,1));
        binding.bufferLayout.setOnClickListener(new ToggleClickListener(this,1));
        binding.tunnelLayout.setOnClickListener(new OptionClickListener(this,2));
        binding.captionLayout.setOnClickListener(new ToggleClickListener(this,2));
        binding.subtitleLayout.setOnClickListener(new OptionClickListener(this,3));
        // The caption row also reacts to a long press, in addition to its click listener above.
        binding.captionLayout.setOnLongClickListener(new SettingLongClickListener(this,2));
    }



    /**
     * Shows the new user agent at once, then saves it under "ua".
     */
    @Override
    public final void onUserAgentChanged(String value) {
        binding.uaText.setText(value);
        Prefs.put("ua", value);
    }

    /**
     * Saved under "subtitle_size"; the label shows the value exactly as given.
     */
    @Override
    public final void onSubtitleSizeChanged(int value) {
        binding.subtitleText.setText(String.valueOf(value));
        Prefs.put("subtitle_size", value);
    }


    /**
     * Saved under "exo_buffer", the key initView reads; the size is stored unclamped, so a value
     * outside 1..15 saved here is shown clamped the next time initView runs.
     */
    @Override
    public final void onBufferSizeChanged(int size) {
        binding.bufferText.setText(String.valueOf(size));
        Prefs.put("exo_buffer", size);
    }



    public static final int DEFAULT_INDEX = 0;
 
}
