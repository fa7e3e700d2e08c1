/*
 * Supplies a dot as the filter pattern; inside a character class it is literal.
 */
package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用小数点：.
 *
 */
public class DecimalPointFilterHandler implements IFilterHandler {

    @Override
    public String getFilterRegexStr() {
        return ".";
    }
}
