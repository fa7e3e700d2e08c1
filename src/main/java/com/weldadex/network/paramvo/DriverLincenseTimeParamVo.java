package com.weldadex.network.paramvo;

/**
 * Request for the driver's licence validity time, sent as JSON.
 */
public class DriverLincenseTimeParamVo {

    /**
     * The driver id is a string, as in the other driver requests.
     */
    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
