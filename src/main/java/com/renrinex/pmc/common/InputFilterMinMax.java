/*
 * Input filter that accepts an edit to an integer field only if the whole resulting text parses as
 * an int inside the range.
 */
package com.renrinex.pmc.common;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the field text as it would be after the edit; returning null keeps the edit
            // and returning "" drops it, so empty or non-numeric results are rejected.
            String newVal = dest.toString().substring(0, dstart) + source.subSequence(start, end).toString() + dest.toString().substring(dend);
            int input = Integer.parseInt(newVal);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds may be given in either order; (10, 1) behaves like (1, 10), both inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
