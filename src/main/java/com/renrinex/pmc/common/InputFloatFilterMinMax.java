/*
 * Input filter that accepts an edit to a decimal field only when the whole resulting text parses
 * as a float inside the range given at construction.
 */
package com.renrinex.pmc.common;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFloatFilterMinMax implements InputFilter {

    private float min, max;

    public InputFloatFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputFloatFilterMinMax(String min, String max) {
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Splices the inserted text into the current text; an empty result or a lone '-' fails
            // to parse and the edit is rejected by returning an empty string.
            String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            float input = Float.parseFloat(newVal);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        // Inclusive on both ends, with min and max usable in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
