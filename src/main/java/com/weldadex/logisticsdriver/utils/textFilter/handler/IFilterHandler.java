package com.weldadex.logisticsdriver.utils.textFilter.handler;

/**
 * 用于禁用指定内容的接口处理类。
 *
 */
public interface IFilterHandler {

    /**
     * 返回要过滤的正则表达式字符串
     */
    public String getFilterRegexStr();
}
