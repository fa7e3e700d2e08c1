/*
 * Supplies the range a-zA-Z, the ASCII letters only, with no brackets.
 */
package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 禁用英文：a-zA-Z
 *
 */
public class EnglishFilterHandler implements IFilterHandler {

    @Override
    public String getFilterRegexStr() {
        return "a-zA-Z";
    }
}
