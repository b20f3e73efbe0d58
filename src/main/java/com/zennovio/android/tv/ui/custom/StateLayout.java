package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's loading overlay: shown in every state but 3 (ready). */
public class StateLayout extends FrameLayout {

    public int state;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
        setVisibility(state == 3 ? GONE : VISIBLE);
    }
}
