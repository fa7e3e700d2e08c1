/*
 * Mutable request bean carrying bank-card binding details: card number, bank city, opening bank,
 * and payee and driver identifiers, names and ID numbers. All nine fields are Strings that start
 * as null, and each has a plain getter and setter with no checks or conversion, so any validation
 * must happen before the setters are called.
 */
package com.weldadex.network.paramvo;

public class AddBankParamVo {

    private String bankCard;
    private String bankCity;
    private String openBank;
    /**
     * driverIdCard and idCard are separate fields; setting one never fills the other, so callers
     * must set each one they need.
     */
    private String driverIdCard;
    /**
     * payeeId and payeeName are stored independently, and nothing here checks that they describe
     * the same payee.
     */
    private String payeeId;
    private String driverName;
    private String idCard;
    private String driverId;
    private String payeeName;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverIdCard() {
        return driverIdCard;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverIdCard(String driverIdCard) {
        this.driverIdCard = driverIdCard;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
