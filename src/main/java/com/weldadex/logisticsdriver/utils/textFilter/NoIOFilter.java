package com.weldadex.logisticsdriver.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the letters I and O from what is typed or pasted: plates do not use them.
 */
public class NoIOFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // Both cases are removed, so a lower-case i or o is dropped as well.
        String kept = text.replaceAll("[IiOo]", "");
        return kept.equals(text) ? null : kept;
    }
}
