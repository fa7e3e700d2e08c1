/*
 * Holds three optional String keys (trailer ID, trailer number and truck ID), each defaulting to
 * null and read or written only through unchecked getters and setters.
 */
package com.weldadex.network.paramvo;

public class TrailerDetailParamVo {
    private String trailerId;

    private String trailerNo;

    private String truckId;

    public String getTrailerId() {
        return trailerId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }
}
