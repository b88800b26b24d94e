package com.renrinex.ifastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll bar for a RecyclerView: a handle that follows the list as it scrolls and, when
 * dragged, scrolls the list to the same share of its items. While dragging, a bubble beside the
 * handle shows the section title of the item reached, if the list's adapter is a
 * {@link SectionTitleProvider}.
 * <p>
 * It is meant to lie over the list's right edge, as tall as the list. Touches away from the
 * handle's column go through to the views below.
 */
public class FastScroller extends LinearLayout {

    private static final int DEFAULT_COLOR = 0xFF2093CD;
    private static final float HANDLE_WIDTH_DP = 8f;
    private static final float HANDLE_HEIGHT_DP = 48f;
    private static final float BUBBLE_SIZE_DP = 56f;
    private static final float TOUCH_SLOP_DP = 16f;

    private TextView bubble;
    private View handle;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                updateHandleFromList();
            }
        }
    };

    public FastScroller(Context context) {
        super(context);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        int color = resolveAccentColor(context);

        bubble = new TextView(context);
        int bubbleSize = dp(BUBBLE_SIZE_DP);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        bubble.setMinWidth(bubbleSize);
        bubble.setMinHeight(bubbleSize);
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setColor(color);
        float radius = bubbleSize / 2f;
        // Rounded on all corners but the one facing the handle.
        bubbleBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, radius, radius});
        bubble.setBackground(bubbleBackground);
        bubble.setVisibility(INVISIBLE);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.gravity = Gravity.TOP;
        addView(bubble, bubbleParams);

        handle = new View(context);
        GradientDrawable handleBackground = new GradientDrawable();
        handleBackground.setColor(color);
        handleBackground.setCornerRadius(dp(HANDLE_WIDTH_DP) / 2f);
        handle.setBackground(handleBackground);
        LayoutParams handleParams = new LayoutParams(dp(HANDLE_WIDTH_DP), dp(HANDLE_HEIGHT_DP));
        handleParams.gravity = Gravity.TOP;
        addView(handle, handleParams);
    }

    /**
     * Attaches the scroller to the list, replacing any list it had. Calling it again with the
     * same list (after a new adapter is set) re-reads the list's position.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        post(new Runnable() {
            @Override
            public void run() {
                updateHandleFromList();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !dragging) {
            updateHandleFromList();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch in the handle's column starts a drag.
                if (recyclerView == null || event.getX() < handle.getX() - dp(TOUCH_SLOP_DP)) {
                    return false;
                }
                dragging = true;
                handle.setSelected(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                scrollTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return dragging;
        }
    }

    /**
     * Moves the handle under the finger and scrolls the list to the item at the same share of
     * its length.
     */
    private void scrollTo(MotionEvent event) {
        int track = getHeight() - handle.getHeight();
        if (track <= 0) {
            return;
        }
        // The finger holds the handle by its middle.
        float touchY = event.getY();
        float proportion = Utils.getValueInRange(0f, 1f, (touchY - handle.getHeight() / 2f) / track);
        setHandlePosition(proportion);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int target = (int) Utils.getValueInRange(0, itemCount - 1, (int) (proportion * itemCount));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }

        String title = adapter instanceof SectionTitleProvider
                ? ((SectionTitleProvider) adapter).getSectionTitle(target) : null;
        if (title != null && title.length() > 0) {
            bubble.setText(title);
            bubble.setVisibility(VISIBLE);
        } else {
            bubble.setVisibility(INVISIBLE);
        }
    }

    private void updateHandleFromList() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        float proportion = range <= 0 ? 0f : recyclerView.computeVerticalScrollOffset() / (float) range;
        setHandlePosition(Utils.getValueInRange(0f, 1f, proportion));
    }

    /**
     * Places the handle at the given share (0 top, 1 bottom) of the bar, and the bubble with its
     * lower edge at the handle's middle, kept inside the bar.
     */
    private void setHandlePosition(float proportion) {
        int track = getHeight() - handle.getHeight();
        if (track < 0) {
            return;
        }
        float handleY = proportion * track;
        handle.setTranslationY(handleY - handle.getTop());
        float bubbleY = Utils.getValueInRange(0, Math.max(0, getHeight() - bubble.getHeight()),
                handleY + handle.getHeight() / 2f - bubble.getHeight());
        bubble.setTranslationY(bubbleY - bubble.getTop());
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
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
