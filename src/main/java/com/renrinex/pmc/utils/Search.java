package com.renrinex.pmc.utils;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.util.Locale;

/**
 * Class used to support Search functionality through out Application
 */
public final class Search {

    private Search() {

    }

    private static int indexOfIgnoreCase(String text, String query) {
        String loweredQuery = query.toLowerCase(Locale.getDefault());
        for (int i = 0; i + query.length() <= text.length(); i++) {
            if (text.substring(i, i + query.length()).toLowerCase(Locale.getDefault()).equals(loweredQuery)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets string to be searched with matching value highlighted in red
     *
     * @param queryText text to be searched
     * @param regText   Full text which contains searched word/text
     * @return text with searched text highlighted in red color
     */
    public static Spanned getString(String queryText, String regText) {
        // With a null or empty query, or on any exception, regText is returned as HTML without
        // highlighting.
        String finalTxt = regText;
        try {
            if (queryText != null && queryText.length() > 0) {
                int indexOfValue = indexOfIgnoreCase(regText, queryText);
                if (indexOfValue >= 0) {
                    // The match is cut from the original text to keep its casing. Because replace
                    // is case-sensitive, only the first match's exact casing is highlighted, e.g.
                    // query "ab" in "xAbyab" marks "Ab" and leaves the later "ab" plain.
                    String valueToReplace = regText.substring(indexOfValue, indexOfValue + queryText.length());
                    String replacementValue = valueToReplace;
                    replacementValue = "<b><font color='red'>" + replacementValue + "</font></b>";
                    // Every occurrence of valueToReplace with this exact casing is wrapped, not
                    // only the first.
                    finalTxt = regText.replace(valueToReplace, replacementValue);
                } else {
                    finalTxt = regText.replace(queryText, queryText);
                }
            }
        } catch (Exception e) {
            Log.e("Searh", e.getMessage());
            return Html.fromHtml(finalTxt);
        }
        return Html.fromHtml(finalTxt);
    }
}
