package com.valsavan.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateStr() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** A time in milliseconds in the given pattern. */
    public static String formatByLong(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new formatter each call, since SimpleDateFormat is not thread-safe. Locale.US keeps
        // digits and names the same on every device.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The date that text in pattern names; null when it can't be read. */
    public static Date getDate(String text, String pattern) {
        try {
            // Lenient by default, so out-of-range fields roll over instead of failing. A null text
            // also gives null.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** The date text written in pattern from, rewritten in pattern to; text it can't read stays. */
    public static String formatDate(String text, String from, String to) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
            // Strict, unlike getDate, so an impossible date returns the text unchanged.
            in.setLenient(false);
            return new SimpleDateFormat(to, Locale.US).format(in.parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
