/*
 * Mutable query bean for a paged goods list, holding page number and size, start and end codes,
 * and an order status. Each field has a plain getter and setter with no range checks.
 */
package com.weldadex.network.paramvo;

public class GoodsListParamVo {

    /**
     * The int fields default to 0 when unset, and negative page values are accepted as given.
     */
    private int pageNo;
    private int pageSize;
    private String startCode;
    private String endCode;
    private int orderStatus;

    public String getEndCode() {
        return endCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }
}
