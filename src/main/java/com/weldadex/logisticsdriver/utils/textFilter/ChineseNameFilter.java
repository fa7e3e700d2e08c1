package com.weldadex.logisticsdriver.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.weldadex.logisticsdriver.utils.textFilter.handler.ChineseFilterHandler;

/**
 * Keeps only the Chinese characters of what is typed or pasted: names are written in Chinese.
 */
public class ChineseNameFilter implements InputFilter {

    /**
     * A negated class matches every character outside the handler's set, so replaceAll removes all
     * but those.
     */
    private final String regex = "[^" + new ChineseFilterHandler().getFilterRegexStr() + "]";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String kept = text.replaceAll(regex, "");
        // Returning null accepts the typed text as it is, spans included. Otherwise the reduced
        // text replaces it.
        return kept.equals(text) ? null : kept;
    }
}
