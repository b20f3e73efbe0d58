/*
 * Builds a row of two text views created in code, a large title followed by a smaller intro, which
 * callers fill through the two setters.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's top bar: its title and a short intro beside it.
 */
public class CustomTopBar extends LinearLayout {

    private final TextView title;
    private final TextView intro;

    public CustomTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adding the title first puts it before the intro, whatever orientation the layout uses.
        addView(title = new TextView(context));
        addView(intro = new TextView(context));
        // Text sizes are scaled pixels (24 and 14), while the intro's left padding of 24 is raw
        // pixels.
        title.setTextSize(24);
        intro.setTextSize(14);
        intro.setPadding(24, 0, 0, 0);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setIntroText(String text) {
        intro.setText(text);
    }
}
