package com.weldadex.logisticsdriver.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Money, goods amounts and distances as the screens show them. Goods units are the back end's
 * codes: 01 tonnes, 02 cubic metres, 03 pieces.
 */
public class UnitUtil {

    /** A price in yuan with two decimals, such as "¥12.50"; "--" when there is none. */
    public static String getPriceUnit(String price) {
        if (TextUtils.isEmpty(price)) {
            return "--";
        }
        try {
            // The text is trimmed because BigDecimal rejects surrounding spaces. Half-up rounding
            // turns "12.345" into "¥12.35", and toPlainString avoids exponent forms such as
            // "1E+3".
            return "¥" + new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number is shown as it came, after the sign, so the screen never
            // fails on it.
            return "¥" + price;
        }
    }

    /**
     * A null or unknown code gives "", so the amount is shown with no unit.
     */
    public static String getGoodsUnit(String goodsUnit) {
        if ("01".equals(goodsUnit)) {
            return "t";
        } else if ("02".equals(goodsUnit)) {
            return "m³";
        } else if ("03".equals(goodsUnit)) {
            return "pcs";
        }
        return "";
    }

    public static String getGoodsWithUnit(String amount, String goodsUnit) {
        return (TextUtils.isEmpty(amount) ? "0" : amount) + getGoodsUnit(goodsUnit);
    }

    /** An allowed or real loss: in the goods' unit, or per cent when cargoUnit is 1. */
    public static String getDamageUnit(String amount, String goodsUnit, Integer cargoUnit) {
        // The null check comes first because unboxing a null Integer would throw.
        if (cargoUnit != null && cargoUnit == 1) {
            return (TextUtils.isEmpty(amount) ? "0" : amount) + "%";
        }
        return getGoodsWithUnit(amount, goodsUnit);
    }

    /** An amount with two decimals and no currency sign (the format strings add it); "0.00" when none. */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            // "7" becomes "7.00" and "3.456" becomes "3.46". Non-numeric text falls through
            // unchanged below.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** A weight for an input field: up to three decimals without trailing zeros; "" when none. */
    public static String getWeightFormat(String weight) {
        if (TextUtils.isEmpty(weight)) {
            return "";
        }
        try {
            // "2.5000" becomes "2.5" and "1.23456" becomes "1.235". The text is trimmed first
            // because BigDecimal rejects spaces.
            BigDecimal value = new BigDecimal(weight.trim()).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            // Zero is returned as "0" directly, so it never shows as "0.000" or in exponent form.
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return weight;
        }
    }

    /** Metres below a kilometre, else kilometres with one decimal. */
    public static String getDistanceFormat(double metres) {
        if (metres < 1000) {
            return Math.round(metres) + " m";
        }
        // Locale.US keeps a dot as the decimal sign whatever the device language, so 1520 gives
        // "1.5 km".
        return String.format(Locale.US, "%.1f km", metres / 1000);
    }
}
