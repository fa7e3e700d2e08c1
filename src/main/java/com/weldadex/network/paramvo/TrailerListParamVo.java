package com.weldadex.network.paramvo;

/**
 * Paged trailer list request, sent as JSON. driverId and truckNo are only set for the list of one
 * driver's trailers for one of his trucks; left null they are sent as absent.
 */
public class TrailerListParamVo {
    private int pageNo;
    private int pageSize;
    //司机ID
    private String driverId;
    //货车车牌号
    private String truckNo;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTruckNo() {
        return truckNo;
    }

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
