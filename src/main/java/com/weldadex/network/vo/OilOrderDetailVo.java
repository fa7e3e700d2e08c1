/*
 * Read-only view of one fuel order: station name and address, pay status, oil grade and gun, price
 * strings and litres, exposed through getters only, so no method here assigns any field.
 */
package com.weldadex.network.vo;

/**
 * Detail of one fuel order. Prices and litres are strings.
 */
public class OilOrderDetailVo {

    private String gasName;
    private String gasAddress;
    /**
     * Primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
     */
    private int payStatus;
    private String oilProductName;
    private String oilName;
    private String oilType;
    private String gunNo;
    private String priceGun;
    private String platformPrice;
    /**
     * litre and the price fields stay strings; nothing here parses them, so a value such as
     * "12.50" reaches callers unchanged.
     */
    private String litre;
    private String price;
    private String oilPrice;

    public String getGasName() {
        return gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getOilProductName() {
        return oilProductName;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilType() {
        return oilType;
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

    public String getLitre() {
        return litre;
    }

    public String getPrice() {
        return price;
    }

    public String getOilPrice() {
        return oilPrice;
    }
}
