/*
 * Mutable holder for one oil grade entry: identifiers, four price strings and a selection flag,
 * each set and read through plain accessors. Its seven data fields carry the same names as those
 * of OilStationInfo.OilPriceListBean, so an entry can be filled from a station price by copying
 * each value across through the setters.
 */
package com.weldadex.network.vo;

/**
 * One selectable oil number (grade) at a station, built on the device.
 */
public class OilNumVo {

    private String oilNo;
    private String oilName;
    private String oilType;
    /**
     * Prices are kept as strings, so any arithmetic or comparison needs parsing first, and a null
     * price stays null rather than becoming 0.
     */
    private String priceGun;
    private String priceOfficial;
    private String priceYfq;
    private String platformPrice;
    /**
     * Selection flag; a new instance starts at false, Java's default for boolean, until
     * setOilNumSel changes it.
     */
    private boolean oilNumSel;

    public String getOilNo() {
        return oilNo;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilType() {
        return oilType;
    }

    public String getPriceGun() {
        return priceGun;
    }

    public String getPriceYfq() {
        return priceYfq;
    }

    public String getPlatformPrice() {
        return platformPrice;
    }

    public boolean isOilNumSel() {
        return oilNumSel;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }

    public void setPriceOfficial(String priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    public void setPriceYfq(String priceYfq) {
        this.priceYfq = priceYfq;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public void setOilNumSel(boolean oilNumSel) {
        this.oilNumSel = oilNumSel;
    }
}
