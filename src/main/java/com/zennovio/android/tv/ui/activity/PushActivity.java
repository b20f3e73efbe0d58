/*
 * Shows the address returned by Server.Loader both as a QR code and as text. It wires the clip
 * view to a PushClickListener and asks for external storage write permission if that is not yet
 * granted. initView relies on getViewBinding having stored the binding first.
 */
package com.zennovio.android.tv.ui.activity;

import utils.QrCodeUtil;
import utils.StringResources;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.ActivityPushBinding;

import lgtv.lvdoui.top.R;

import permission.PermissionRequest;

import callbacks.RequestCallbacks;

import core.ContextHelper;

import server.Server;

import base.BaseActivity;

import click.PushClickListener;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class PushActivity extends BaseActivity {

    public ActivityPushBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PushActivity.class));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_push, null, false);
        // Same first-missing pattern as the other screens: missingId moves through clip, code and
        // info as each lookup succeeds, so a missing info view is reported as R.id.info.
        int missingId = R.id.clip;
        TextView clip = (TextView) ViewBindings.findChildViewById(view, R.id.clip);
        if (clip != null) {
            missingId = R.id.code;
            ImageView code = (ImageView) ViewBindings.findChildViewById(view, R.id.code);
            if (code != null) {
                missingId = R.id.info;
                TextView info = (TextView) ViewBindings.findChildViewById(view, R.id.info);
                if (info != null) {
                    return binding = new ActivityPushBinding((LinearLayout) view, clip, code, info);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The same url string feeds both the QR image and the push_info text, so what is scanned
        // and what is read match.
        String url = Server.Loader.INSTANCE.getAddress(false);
        binding.code.setImageBitmap(QrCodeUtil.create(url, 250, 1));
        binding.info.setText(StringResources.getString(R.string.push_info, url));
        binding.clip.setOnClickListener(new PushClickListener(this, 6));
        // The permission is checked on every initView and requested only when not granted;
        // RequestCallbacks.DEFAULT receives the outcome, so nothing here reacts to a refusal.
        boolean granted = ContextHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) new PermissionRequest(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(RequestCallbacks.DEFAULT);
    }
}
