/*
 * Supplies a hyphen; inside a character class it is literal only at either end.
 */
package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用中划线：-
 *
 */
public class LineThroughFilterHandler implements IFilterHandler {

    @Override
    public String getFilterRegexStr() {
        return "-";
    }
}
