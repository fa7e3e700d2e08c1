package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用中文:\\u4E00-\\u9FA5。
 *
 */
public class ChineseFilterHandler implements IFilterHandler {

    /**
     * Returns a range fragment with no brackets, so a caller can join it with other handlers'
     * fragments inside one character class. The escapes stay as literal backslash-u text for the
     * regex engine to read.
     */
    @Override
    public String getFilterRegexStr() {
        return "\\u4E00-\\u9FA5";
    }
}
