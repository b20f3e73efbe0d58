/*
 * A frame with one centered spinner whose visibility follows a numeric type, and the overridden
 * setVisibility keeps that type in step.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A loading spinner over the content: type 2 shows it, type 1 shows the content. */
public class ProgressLayout extends FrameLayout {

    public int type;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show(int type) {
        setVisibility(type == 2 ? VISIBLE : GONE);
        // The type is assigned after setVisibility because the override sets it to 1 when hiding,
        // so show(3) first sets 1 and then ends with type 3.
        this.type = type;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view by any route resets the type to 1.
        if (visibility != VISIBLE) type = 1;
    }
}
