package com.renrinex.pmc.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A drawable of a short text (usually one letter) in white on a coloured shape, used as a
 * placeholder picture. It has no size of its own (it reports -1, since a view draws nothing of a
 * drawable of size 0), so it fills the bounds it is given, and the text is sized to half of the
 * shorter side. Built through {@link #builder()}, for example
 * {@code TextDrawable.builder().round().build("A", color)}.
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint;

    private TextDrawable(Shape shape, String text, int color) {
        super(shape);
        this.text = text == null ? "" : text;
        getPaint().setColor(color);
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (bounds.isEmpty() || text.length() == 0) {
            return;
        }
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // The baseline is set so the text's ascent and descent are centred on the middle.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    /**
     * Makes TextDrawables of one shape.
     */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /**
     * Makes rectangles unless {@link #round()} is called.
     */
    public static class Builder implements IBuilder {

        private boolean round;

        private Builder() {
        }

        /**
         * Draws the colour as a circle (an oval in bounds that are not square).
         */
        public IBuilder round() {
            round = true;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            // Each drawable gets a shape of its own, since a shape keeps the size of the last
            // bounds it was given.
            return new TextDrawable(round ? new OvalShape() : new RectShape(), text, color);
        }
    }
}
