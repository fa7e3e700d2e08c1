package com.weldadex.network.paramvo;

/**
 * Paged vehicle list request, sent as JSON.
 */
public class VehicleParamVo {

    /**
     * Unlike BillParamVo, paging here is int, so 0 is sent when unset.
     */
    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
