package com.renrinex.imaterialdesign.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's relative layout: the platform RelativeLayout, so its children take
 * android.widget.RelativeLayout.LayoutParams.
 */
public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
