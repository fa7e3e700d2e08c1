package com.weldadex.logisticsdriver.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field between min and max with at most the given number of decimals: an edit
 * that would leave another text is dropped.
 */
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;
    private final int decimals;

    public InputFilterMinMax(double min, double max, int decimals) {
        this.min = min;
        this.max = max;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the text the field would hold after the edit: the kept start, the inserted
        // source, and the kept end.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An empty field is accepted so the user can clear it.
        if (result.isEmpty()) {
            return null;
        }
        int dot = result.indexOf('.');
        // With decimals 2, "3.456" is dropped. With decimals 0, any dot is dropped.
        if (dot >= 0 && (decimals == 0 || result.length() - dot - 1 > decimals)) {
            return "";
        }
        try {
            double value = Double.parseDouble(result);
            // Returning "" discards the edit and leaves the old text. Text that does not parse,
            // such as a lone "-", is dropped the same way.
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
