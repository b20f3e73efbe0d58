package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import bean.Site;

import config.SiteConfig;

import java.util.List;

/** The home title: shows the home site's name; a click makes the next site the home. */
public class CustomTitleView extends TextView {

    public interface Listener {
        void setSite(Site item);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setListener(Listener listener) {
        setOnClickListener(view -> {
            List<Site> sites = SiteConfig.Holder.INSTANCE.items;
            if (!sites.isEmpty()) listener.setSite(sites.get((sites.indexOf(SiteConfig.Holder.INSTANCE.getHome()) + 1) % sites.size()));
        });
    }
}
