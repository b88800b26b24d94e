package com.renrinex.pmc.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that answers a tap with a ripple: a circle spreading from the touch point and
 * fading out over its content. When the ripple has finished, the
 * {@link OnRippleCompleteListener} is told, so a row can act once its touch feedback is done.
 * A click without a touch (for example from accessibility) ripples from the centre.
 */
public class RippleView extends RelativeLayout {

    private static final int RIPPLE_COLOR = 0x33000000;
    private static final long RIPPLE_DURATION_MS = 300;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener onCompletionListener;
    private ValueAnimator rippleAnimator;
    private float touchX = -1;
    private float touchY = -1;
    private float rippleX;
    private float rippleY;
    private float rippleRadius;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(RIPPLE_COLOR);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (touchX < 0 || touchY < 0) {
            startRipple(getWidth() / 2f, getHeight() / 2f);
        } else {
            startRipple(touchX, touchY);
        }
        touchX = -1;
        touchY = -1;
        return handled;
    }

    /**
     * Starts a ripple at the given point. A ripple still running is cut short without telling
     * the listener, so one tap gives one completion.
     */
    private void startRipple(float x, float y) {
        if (rippleAnimator != null) {
            rippleAnimator.removeAllListeners();
            rippleAnimator.cancel();
        }
        rippleX = x;
        rippleY = y;
        // The circle grows until it reaches the farthest corner.
        float dx = Math.max(x, getWidth() - x);
        float dy = Math.max(y, getHeight() - y);
        final float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);

        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(RIPPLE_DURATION_MS);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                rippleRadius = maxRadius * fraction;
                ripplePaint.setAlpha(Math.round((RIPPLE_COLOR >>> 24) * (1f - fraction)));
                invalidate();
            }
        });
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rippleAnimator = null;
                rippleRadius = 0;
                invalidate();
                if (onCompletionListener != null) {
                    onCompletionListener.onComplete(RippleView.this);
                }
            }
        });
        rippleAnimator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (rippleAnimator != null && rippleRadius > 0) {
            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row scrolled away or a screen closed mid-ripple does not act any more.
        if (rippleAnimator != null) {
            rippleAnimator.removeAllListeners();
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Told when a ripple started by a tap has finished.
     */
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
