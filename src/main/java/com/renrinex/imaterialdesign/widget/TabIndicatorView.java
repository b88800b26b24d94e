package com.renrinex.imaterialdesign.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, with a bar under the selected tab that follows the
 * pager as it scrolls. Tapping a tab turns the pager to that page. The tabs share the width
 * equally when they fit, and the row scrolls sideways when they do not.
 * <p>
 * The tab text colour is the view's android:textColor, or the theme's primary text colour; the
 * bar takes the theme's accent colour.
 */
public class TabIndicatorView extends HorizontalScrollView {

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF2093CD;
    private static final int DEFAULT_TEXT_COLOR = 0xDE000000;
    private static final float INDICATOR_HEIGHT_DP = 3f;
    private static final float TAB_PADDING_DP = 12f;
    private static final float TAB_MIN_HEIGHT_DP = 48f;
    private static final float TEXT_SIZE_SP = 14f;
    // Tabs that are not selected show their text at this share of the full colour's alpha.
    private static final float UNSELECTED_ALPHA = 0.7f;

    private LinearLayout mTabContainer;
    private Paint mIndicatorPaint;
    private int mIndicatorHeight;
    private ColorStateList mTextColors;

    private ViewPagerIndicatorFactory mFactory;
    private int mSelectedPosition = -1;
    // The page the pager is scrolled from and how far it is towards the next one, 0 to 1.
    private int mScrollPosition;
    private float mScrollOffset;

    public TabIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);

        ColorStateList textColor = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            textColor = a.getColorStateList(0);
            a.recycle();
        }
        if (textColor == null) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            textColor = a.getColorStateList(0);
            a.recycle();
        }
        int color = textColor != null ? textColor.getDefaultColor() : DEFAULT_TEXT_COLOR;
        int unselected = (color & 0x00FFFFFF) | (Math.round(((color >>> 24) & 0xFF) * UNSELECTED_ALPHA) << 24);
        mTextColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{color, unselected});

        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        mIndicatorPaint.setColor(resolveAccentColor(context));
        mIndicatorHeight = dp(INDICATOR_HEIGHT_DP);

        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the pages of the factory's ViewPager as tabs, replacing any earlier factory.
     */
    public void setTabIndicatorFactory(ViewPagerIndicatorFactory factory) {
        if (mFactory != null) {
            mFactory.setTabIndicatorView(null);
            if (mFactory != factory) {
                mFactory.detach();
            }
        }
        mFactory = factory;
        if (factory != null) {
            factory.attach();
            factory.setTabIndicatorView(this);
        }
        rebuildTabs();
    }

    void rebuildTabs() {
        mTabContainer.removeAllViews();
        mSelectedPosition = -1;
        if (mFactory == null) {
            invalidate();
            return;
        }
        int count = mFactory.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabContainer.addView(createTab(i, mFactory.getTabText(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (count > 0) {
            setSelectedTab(Math.min(Math.max(mFactory.getCurrentTab(), 0), count - 1));
        }
    }

    private View createTab(final int position, CharSequence text) {
        android.widget.TextView tab = new android.widget.TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tab.setTextColor(mTextColors);
        tab.setMinHeight(dp(TAB_MIN_HEIGHT_DP));
        int padding = dp(TAB_PADDING_DP);
        tab.setPadding(padding, 0, padding, mIndicatorHeight);
        TypedValue outValue = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                && outValue.resourceId != 0) {
            tab.setBackgroundResource(outValue.resourceId);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFactory != null) {
                    mFactory.onTabClicked(position);
                }
            }
        });
        return tab;
    }

    void setSelectedTab(int position) {
        if (position < 0 || position >= mTabContainer.getChildCount()) {
            return;
        }
        mSelectedPosition = position;
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            mTabContainer.getChildAt(i).setSelected(i == position);
        }
        mScrollPosition = position;
        mScrollOffset = 0f;
        scrollToTab(position);
        invalidate();
    }

    void onPagerScrolled(int position, float offset) {
        mScrollPosition = position;
        mScrollOffset = offset;
        invalidate();
    }

    /**
     * Scrolls the row so that the tab stands in the middle, as far as the row allows.
     */
    private void scrollToTab(int position) {
        View tab = mTabContainer.getChildAt(position);
        if (tab == null || getWidth() == 0) {
            return;
        }
        int target = mTabContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(Math.max(target, 0), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && mSelectedPosition >= 0) {
            scrollToTab(mSelectedPosition);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mTabContainer.getChildCount();
        if (count == 0 || mScrollPosition < 0 || mScrollPosition >= count) {
            return;
        }
        View tab = mTabContainer.getChildAt(mScrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mScrollOffset > 0f && mScrollPosition + 1 < count) {
            View next = mTabContainer.getChildAt(mScrollPosition + 1);
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        int offsetX = mTabContainer.getLeft();
        int bottom = mTabContainer.getBottom();
        canvas.drawRect(offsetX + left, bottom - mIndicatorHeight, offsetX + right, bottom, mIndicatorPaint);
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
        return DEFAULT_INDICATOR_COLOR;
    }

    /**
     * Ties a TabIndicatorView to a ViewPager: one tab per page titled with the adapter's page
     * title, the selection following the pager, and a tapped tab turning the pager. The tabs are
     * rebuilt when the pager gets another adapter or its adapter reports a change.
     */
    public static class ViewPagerIndicatorFactory implements ViewPager.OnPageChangeListener,
            ViewPager.OnAdapterChangeListener {

        private final ViewPager mViewPager;
        private TabIndicatorView mView;
        private PagerAdapter mObservedAdapter;
        private final DataSetObserver mAdapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mView != null) {
                    mView.rebuildTabs();
                }
            }
        };

        public ViewPagerIndicatorFactory(ViewPager viewPager) {
            mViewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
            viewPager.addOnAdapterChangeListener(this);
            observe(viewPager.getAdapter());
        }

        private void observe(PagerAdapter adapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterDataSetObserver(mAdapterObserver);
            }
            mObservedAdapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(mAdapterObserver);
            }
        }

        void setTabIndicatorView(TabIndicatorView view) {
            mView = view;
        }

        private void attach() {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
            mViewPager.addOnAdapterChangeListener(this);
            observe(mViewPager.getAdapter());
        }

        private void detach() {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
            observe(null);
        }

        int getTabCount() {
            PagerAdapter adapter = mViewPager.getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }

        CharSequence getTabText(int position) {
            PagerAdapter adapter = mViewPager.getAdapter();
            CharSequence title = adapter == null ? null : adapter.getPageTitle(position);
            return title == null ? "" : title;
        }

        int getCurrentTab() {
            return mViewPager.getCurrentItem();
        }

        void onTabClicked(int position) {
            mViewPager.setCurrentItem(position, true);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mView != null) {
                mView.onPagerScrolled(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mView != null) {
                mView.setSelectedTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager settles the bar rests under the selected tab.
            if (state == ViewPager.SCROLL_STATE_IDLE && mView != null) {
                mView.setSelectedTab(mViewPager.getCurrentItem());
            }
        }

        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            observe(newAdapter);
            if (mView != null) {
                mView.rebuildTabs();
            }
        }
    }
}
