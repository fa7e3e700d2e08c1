package com.valsavan.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** The date text written in pattern from, rewritten in pattern to; text it can't read stays. */
    public static String formatDate(String text, String from, String to) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat(to, Locale.US).format(in.parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
