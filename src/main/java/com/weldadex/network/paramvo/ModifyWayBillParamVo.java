/*
 * Mutable request bean for changing a waybill: its id, real total price, loading and unloading
 * times and amounts, a delivery remark, two photo lists and a type flag. Each field has a plain
 * getter and setter with no validation, and numeric and time values are kept as Strings.
 */
package com.weldadex.network.paramvo;

import java.util.List;

public class ModifyWayBillParamVo {

    private String waybillId;
    /**
     * realTotalPrice and the amount fields are Strings, so "100.00" and "100" are kept as written
     * rather than normalised.
     */
    private String realTotalPrice;
    private String loadingTime;
    private String unloadTime;
    private String loadingAmount;
    private String unloadAmount;
    private String deliveryRemark;
    /**
     * Photo lists are typed List<Object>, so any element type is accepted; the setters store the
     * caller's list reference, so later changes to that list show through here.
     */
    private List<Object> loadPhotos;
    private List<Object> unloadPhotos;
    /**
     * type is an int and reads 0 when setType was never called.
     */
    private int type;

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public List<Object> getLoadPhotos() {
        return loadPhotos;
    }

    public String getLoadingAmount() {
        return loadingAmount;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getRealTotalPrice() {
        return realTotalPrice;
    }

    public int getType() {
        return type;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public List<Object> getUnloadPhotos() {
        return unloadPhotos;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public void setLoadPhotos(List<Object> loadPhotos) {
        this.loadPhotos = loadPhotos;
    }

    public void setLoadingAmount(String loadingAmount) {
        this.loadingAmount = loadingAmount;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setRealTotalPrice(String realTotalPrice) {
        this.realTotalPrice = realTotalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnloadAmount(String unloadAmount) {
        this.unloadAmount = unloadAmount;
    }

    public void setUnloadPhotos(List<Object> unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
