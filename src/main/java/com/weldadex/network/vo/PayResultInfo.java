package com.weldadex.network.vo;

/**
 * Result of a fuel order payment that reports changed gun and platform prices.
 */
public class PayResultInfo {

    /**
     * Either price is null when never set; nothing here fills in a default.
     */
    private String newPriceGun;
    private String newPlatformPrice;

    public String getNewPriceGun() {
        return newPriceGun;
    }

    public String getNewPlatformPrice() {
        return newPlatformPrice;
    }
}
