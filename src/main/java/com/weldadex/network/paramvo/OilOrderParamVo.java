/*
 * Collects a fuel order through setters as the station, product and gun are chosen, then crosses
 * to another screen as a Parcelable. writeToParcel and the Parcel constructor must handle all
 * sixteen fields in the same order, because a Parcel stores the strings without names. CREATOR is
 * what Android uses to rebuild the object on the receiving side. Every field is a String, so a
 * null is written and read back as null.
 */
package com.weldadex.network.paramvo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fuel order being built on the selection screen and handed to the payment screen as a Parcelable.
 * Amounts and prices are decimal strings.
 */
public class OilOrderParamVo implements Parcelable {

    private String gasId;
    private String gasName;
    private String gasAddress;
    /**
     * Balances are strings like every other amount here, so any arithmetic must parse them first,
     * for example with BigDecimal.
     */
    private String gasBalance;
    private String oilBalance;
    private String oilProductName;
    private String oilType;
    private String oilName;
    private String oilNo;
    private String gunNo;
    /**
     * Three prices are kept side by side; nothing in this class compares them or computes one from
     * another.
     */
    private String priceGun;
    private String platformPrice;
    private String groupOilPrice;
    private String amountGun;
    /**
     * Has a setter but no getter; it still travels in the parcel, so it survives the hand-over
     * between screens.
     */
    private String driverId;
    /**
     * Order id returned when the order is created.
     */
    private String oilOrderId;

    /**
     * Empty constructor for building the order with setters; the Parcel constructor is the one
     * CREATOR uses.
     */
    public OilOrderParamVo() {
    }

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public String getGasBalance() {
        return gasBalance;
    }

    public String getOilBalance() {
        return oilBalance;
    }

    public String getOilProductName() {
        return oilProductName;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getPriceGun() {
        return priceGun;
    }

    public String getPlatformPrice() {
        return platformPrice;
    }

    public String getGroupOilPrice() {
        return groupOilPrice;
    }

    public String getAmountGun() {
        return amountGun;
    }

    public String getOilOrderId() {
        return oilOrderId;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public void setGasBalance(String gasBalance) {
        this.gasBalance = gasBalance;
    }

    public void setOilBalance(String oilBalance) {
        this.oilBalance = oilBalance;
    }

    public void setOilProductName(String oilProductName) {
        this.oilProductName = oilProductName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public void setGroupOilPrice(String groupOilPrice) {
        this.groupOilPrice = groupOilPrice;
    }

    public void setAmountGun(String amountGun) {
        this.amountGun = amountGun;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setOilOrderId(String oilOrderId) {
        this.oilOrderId = oilOrderId;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Writes every field; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. A new field must go in at the same position in the
        // Parcel constructor, or every later field shifts by one slot.
        dest.writeString(this.gasId);
        dest.writeString(this.gasName);
        dest.writeString(this.gasAddress);
        dest.writeString(this.gasBalance);
        dest.writeString(this.oilBalance);
        dest.writeString(this.oilProductName);
        dest.writeString(this.oilType);
        dest.writeString(this.oilName);
        dest.writeString(this.oilNo);
        dest.writeString(this.gunNo);
        dest.writeString(this.priceGun);
        dest.writeString(this.platformPrice);
        dest.writeString(this.groupOilPrice);
        dest.writeString(this.amountGun);
        dest.writeString(this.driverId);
        dest.writeString(this.oilOrderId);
    }

    /**
     * A mismatched order does not throw: it silently puts one field's value into another, for
     * example gasName into gasId.
     */
    protected OilOrderParamVo(Parcel in) {
        this.gasId = in.readString();
        this.gasName = in.readString();
        this.gasAddress = in.readString();
        this.gasBalance = in.readString();
        this.oilBalance = in.readString();
        this.oilProductName = in.readString();
        this.oilType = in.readString();
        this.oilName = in.readString();
        this.oilNo = in.readString();
        this.gunNo = in.readString();
        this.priceGun = in.readString();
        this.platformPrice = in.readString();
        this.groupOilPrice = in.readString();
        this.amountGun = in.readString();
        this.driverId = in.readString();
        this.oilOrderId = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and final
     * and be typed to this class.
     */
    public static final Creator<OilOrderParamVo> CREATOR = new Creator<OilOrderParamVo>() {
        @Override
        public OilOrderParamVo createFromParcel(Parcel source) {
            return new OilOrderParamVo(source);
        }

        @Override
        public OilOrderParamVo[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new OilOrderParamVo[size];
        }
    };
}
