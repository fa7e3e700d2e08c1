package com.weldadex.network.paramvo;

/**
 * Identifies one vehicle by truck id or plate number (with the driver for deletion), sent as JSON.
 * Fields left unset stay null.
 */
public class VehicleDetailParamVo {

    /**
     * Set only the identifier the call needs. The others stay null.
     */
    private String truckId;
    private String truckNo;
    private String driverId;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
