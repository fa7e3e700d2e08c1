package com.weldadex.network.vo;

/**
 * One selectable fuel gun at a station, built on the device.
 */
public class OilGunVo {

    private String oilGun;
    /**
     * A primitive boolean, so every gun starts unselected until setOilGunSel is called.
     */
    private boolean oilGunSel;

    public String getOilGun() {
        return oilGun;
    }

    public boolean isOilGunSel() {
        return oilGunSel;
    }

    public void setOilGun(String oilGun) {
        this.oilGun = oilGun;
    }

    public void setOilGunSel(boolean oilGunSel) {
        this.oilGunSel = oilGunSel;
    }
}
