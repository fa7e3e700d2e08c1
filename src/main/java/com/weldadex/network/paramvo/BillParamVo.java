package com.weldadex.network.paramvo;

/**
 * Paged bill query over a date range, sent as JSON. Paging values travel as strings.
 */
public class BillParamVo {

    /**
     * Paging values are strings, so callers convert them, for example String.valueOf(1) for the
     * first page.
     */
    private String pageNo;
    private String pageSize;
    private String startDate;
    private String endDate;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
