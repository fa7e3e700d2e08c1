/*
 * Supplies the range 0-9, the ASCII digits only, with no brackets.
 */
package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用数字：0-9
 *
 */
public class NumberFilterHandler implements IFilterHandler {

    @Override
    public String getFilterRegexStr() {
        return "0-9";
    }
}
