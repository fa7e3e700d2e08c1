/*
 * Supplies \p{P}, the Unicode punctuation category, valid inside or outside brackets.
 */
package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用标点符号
 *
 */
public class PunctuationFilterHandler implements IFilterHandler {

    @Override
    public String getFilterRegexStr() {
        return "\\p{P}";
    }
}
