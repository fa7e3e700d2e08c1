package com.weldadex.network.paramvo;

import java.util.List;

/**
 * Loading or unloading confirmation for a waybill, sent as JSON. Coordinates travel as strings and
 * stay null when no position was known.
 */
public class LoadParamVo {

    private String waybillId;
    private String time;
    /**
     * photos is a list of Object, so any element type is accepted.
     */
    private List<Object> photos;
    private int type;
    /**
     * amount is a primitive double, so an unset amount is sent as 0.
     */
    private double amount;
    private String address;
    /**
     * Unlike amount, the coordinates are strings so they can stay null when no position is known.
     */
    private String latitude;
    private String longitude;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhotos(List<Object> photos) {
        this.photos = photos;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
