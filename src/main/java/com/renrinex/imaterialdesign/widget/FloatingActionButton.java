package com.renrinex.imaterialdesign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round action button showing its icon (android:src) on a circle. Without an android:background
 * of its own the circle takes the theme's accent colour, and it is raised by a small elevation.
 */
public class FloatingActionButton extends AppCompatImageButton {

    private static final int DEFAULT_COLOR = 0xFF2093CD;
    private static final float ELEVATION_DP = 6f;

    public FloatingActionButton(Context context) {
        super(context);
        init(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean hasBackground = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            hasBackground = a.hasValue(0);
            a.recycle();
        }
        if (!hasBackground) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(resolveAccentColor(context));
            setBackground(circle);
        }
        setScaleType(ScaleType.CENTER);
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP,
                getResources().getDisplayMetrics()));
        // The outline is the circle, so the shadow and the clipping are round too.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return DEFAULT_COLOR;
    }
}
