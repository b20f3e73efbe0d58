package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The voice input button; it is shown active while listening.
 */
public class CustomMic extends ImageView {

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyStatus(CustomMic mic, boolean listening) {
        mic.setActivated(listening);
    }
}
