/*
 * Mutable request bean for adding a payee, holding five Strings: default type, driver id, ID
 * number, mobile and payee name. Each field starts as null and has a plain getter and setter with
 * no validation.
 */
package com.weldadex.network.paramvo;

public class AddPayeeParamVo {

    /**
     * defaultType is a String, so any value passes through unchecked and unset stays null.
     */
    private String defaultType;
    private String driverId;
    private String idCard;
    private String mobile;
    private String payeeName;

    public String getDefaultType() {
        return defaultType;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
