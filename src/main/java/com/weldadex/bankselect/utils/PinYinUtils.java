package com.weldadex.bankselect.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text in pinyin, lower case without tones (the first reading of each character); other
 * characters stay as they are.
 */
public class PinYinUtils {

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public PinYinUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // WITHOUT_TONE drops the tone number pinyin4j would otherwise append: zhong1 becomes
        // zhong.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String getStringPinYin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // text must not be null.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for characters that are not Chinese, such as "A" or "1"; these are
                // appended unchanged.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format set above is a valid combination
            }
            // A character with several readings takes its first, which may not be the reading used
            // in the word.
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return pinyin.toString();
    }
}
