package com.weldadex.network.paramvo;

/**
 * Request for a driver's details, sent as JSON.
 */
public class GetDriverDetailParamVo {

    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
