package com.renrinex.imaterialdesign.app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrinex.imaterialdesign.widget.Button;
import com.renrinex.imaterialdesign.widget.TextView;

/**
 * A dialog laid out as a title, a content view and a row of actions (negative, then positive, at
 * the end of the row). Each setter returns the dialog so calls can be chained. The content layout
 * is inflated at once, so its views can be looked up with findViewById before the dialog is shown.
 * An action button with no click listener of its own dismisses the dialog.
 */
public class Dialog extends android.app.Dialog {

    private static final float PADDING_DP = 24f;
    private static final float ACTIONS_PADDING_DP = 8f;
    private static final float TITLE_TEXT_SP = 20f;

    private final MaxHeightLayout mContainer;
    private final TextView mTitle;
    private final FrameLayout mContent;
    private final LinearLayout mActions;
    private final Button mPositiveAction;
    private final Button mNegativeAction;

    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    private boolean mLayoutParamsSet;
    private int mLayoutWidth;
    private int mLayoutHeight;

    public Dialog(Context context) {
        this(context, 0);
    }

    public Dialog(Context context, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Context themed = getContext();
        int padding = dp(PADDING_DP);

        mContainer = new MaxHeightLayout(themed);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setPadding(0, padding, 0, dp(ACTIONS_PADDING_DP));

        mTitle = new TextView(themed);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP);
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
        mTitle.setPadding(padding, 0, padding, dp(16f));
        mTitle.setVisibility(View.GONE);
        mContainer.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The content takes the weight, so under a maximum height it is the part that shrinks.
        mContent = new FrameLayout(themed);
        mContent.setPadding(padding, 0, padding, 0);
        mContainer.addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        mActions = new LinearLayout(themed);
        mActions.setOrientation(LinearLayout.HORIZONTAL);
        mActions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int actionsPadding = dp(ACTIONS_PADDING_DP);
        mActions.setPadding(actionsPadding, actionsPadding, actionsPadding, 0);
        mActions.setVisibility(View.GONE);

        mNegativeAction = createAction(themed);
        mNegativeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        mActions.addView(mNegativeAction);

        mPositiveAction = createAction(themed);
        mPositiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        mActions.addView(mPositiveAction);

        mContainer.addView(mActions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(mContainer);
    }

    private Button createAction(Context context) {
        Button action = new Button(context, null, android.R.attr.borderlessButtonStyle);
        action.setVisibility(View.GONE);
        return action;
    }

    /**
     * Sets the title; null or empty hides it.
     */
    public Dialog title(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Whether back and a touch outside the dialog close it.
     */
    public Dialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Sets the text of the positive action; null or empty hides the button.
     */
    public Dialog positiveAction(CharSequence action) {
        setAction(mPositiveAction, action);
        return this;
    }

    public Dialog positiveActionClickListener(View.OnClickListener listener) {
        mPositiveListener = listener;
        return this;
    }

    /**
     * Sets the text of the negative action; null or empty hides the button.
     */
    public Dialog negativeAction(CharSequence action) {
        setAction(mNegativeAction, action);
        return this;
    }

    public Dialog negativeActionClickListener(View.OnClickListener listener) {
        mNegativeListener = listener;
        return this;
    }

    private void setAction(Button button, CharSequence text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        boolean anyAction = mPositiveAction.getVisibility() == View.VISIBLE
                || mNegativeAction.getVisibility() == View.VISIBLE;
        mActions.setVisibility(anyAction ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the content with the given layout, inflated at once.
     */
    public Dialog contentView(int layoutId) {
        mContent.removeAllViews();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, mContent, true);
        }
        return this;
    }

    /**
     * Caps the dialog's height in pixels; a content taller than that is shrunk to fit, so a list
     * in it scrolls. A value of zero or less removes the cap.
     */
    public Dialog maxHeight(int height) {
        mContainer.setMaxHeight(height);
        return this;
    }

    /**
     * Sets the width and height of the dialog's window (pixels, MATCH_PARENT or WRAP_CONTENT).
     * They are applied again each time the dialog is shown, since showing it resets the window
     * size to the theme's.
     */
    public Dialog layoutParams(int width, int height) {
        mLayoutParamsSet = true;
        mLayoutWidth = width;
        mLayoutHeight = height;
        applyLayoutParams();
        return this;
    }

    private void applyLayoutParams() {
        Window window = getWindow();
        if (mLayoutParamsSet && window != null) {
            window.setLayout(mLayoutWidth, mLayoutHeight);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyLayoutParams();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    /**
     * A vertical LinearLayout whose height never goes past a maximum.
     */
    private static class MaxHeightLayout extends LinearLayout {

        private int mMaxHeight;

        MaxHeightLayout(Context context) {
            super(context);
        }

        void setMaxHeight(int maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mMaxHeight > 0) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                            mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Describes a dialog for a {@link DialogFragment}: its title, positive action and content
     * layout. The fragment has the builder make the dialog, after which {@link #onBuildDone} can
     * set up the content's views. A click on the positive action calls
     * {@link #onPositiveActionClicked}, which dismisses the fragment unless overridden.
     */
    public static class Builder {

        private CharSequence mTitle;
        private CharSequence mPositiveAction;
        private int mContentViewId;

        protected Dialog mDialog;

        public Builder() {
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder positiveAction(CharSequence action) {
            mPositiveAction = action;
            return this;
        }

        public Builder contentView(int layoutId) {
            mContentViewId = layoutId;
            return this;
        }

        /**
         * The dialog last built, or null before the fragment has built one.
         */
        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * Makes the dialog with this builder's title, positive action and content, then calls
         * {@link #onBuildDone}.
         */
        public Dialog build(Context context) {
            mDialog = new Dialog(context);
            mDialog.title(mTitle)
                    .positiveAction(mPositiveAction)
                    .contentView(mContentViewId);
            onBuildDone(mDialog);
            return mDialog;
        }

        /**
         * Called once the dialog is made and its content inflated.
         */
        protected void onBuildDone(Dialog dialog) {
        }

        public void onPositiveActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }
    }
}
