package com.weldadex.network.paramvo;

/**
 * A page of one driver's trailers for one of his trucks, sent as JSON; a null driverId or truckNo
 * is sent as absent.
 */
public class TrailerListParamVo {
    /**
     * Paging values are ints here, so unset values are sent as 0.
     */
    private int pageNo;
    private int pageSize;
    //司机ID
    private String driverId;
    //货车车牌号
    private String truckNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }
}
