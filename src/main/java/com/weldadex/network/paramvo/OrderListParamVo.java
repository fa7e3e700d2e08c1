package com.weldadex.network.paramvo;

/**
 * Paged waybill list request, sent as JSON; history is 1 for the history list and 0 otherwise.
 */
public class OrderListParamVo {

    private String pageNo;
    private String pageSize;
    private String status;
    /**
     * history is an int, so it is sent as 0 unless set to 1 for the history list.
     */
    private int history;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHistory(int history) {
        this.history = history;
    }
}
