/*
 * Allows an edit only when the resulting text is up to three digits with an optional point and up
 * to three decimals, such as "123.456" or ".5". A rejected deletion keeps the removed text, and a
 * rejected insertion adds nothing.
 */
package com.renrinex.pmc.fo;

import android.text.InputFilter;
import android.text.Spanned;

class LimitedDecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        StringBuilder resultingTxt = new StringBuilder(dest);
        resultingTxt.replace(dstart, dend,
                source.subSequence(start, end).toString());
        if (!resultingTxt.toString().matches(
                "(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,3})?")) {
            if (source.length() == 0)
                return dest.subSequence(dstart, dend);
            return "";
        }
        return null;
    }
}
