/*
 * An InputFilter that strips every character matched by \s from each inserted span before it
 * reaches the field.
 */
package com.weldadex.logisticsdriver.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops white space from what is typed or pasted.
 */
public class NoSpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String kept = text.replaceAll("\\s", "");
        // Null keeps the insertion, spans included, untouched.
        return kept.equals(text) ? null : kept;
    }
}
