package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

/** Shows a web page. */
public class WebActivity extends BaseActivity {

    public WebView webView;

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    @Override
    public ViewBinding getViewBinding() {
        webView = new WebView(this);
        return () -> webView;
    }

    @Override
    public void initView() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
