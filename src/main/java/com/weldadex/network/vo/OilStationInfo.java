/*
 * Holds station balances plus a list of per-grade prices, where each grade carries its own list of
 * gun numbers, nested as OilPriceListBean and GunNosBean. Readers walk from station to grade to
 * gun through the getters. The only setter is setPlatformPrice on a grade, so platformPrice is the
 * single value callers can replace after the object is built.
 */
package com.weldadex.network.vo;

import java.util.List;

/**
 * A fuel station's balances and its price list.
 */
public class OilStationInfo {

    private String gasBalance;
    private String oilBalance;
    private List<OilPriceListBean> oilPriceList;

    public String getGasBalance() {
        return gasBalance;
    }

    public String getOilBalance() {
        return oilBalance;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null if the field was never set.
     */
    public List<OilPriceListBean> getOilPriceList() {
        return oilPriceList;
    }

    /**
     * Price of one oil number at the station, with the guns that dispense it.
     */
    public static class OilPriceListBean {

        private String oilType;
        private String oilNo;
        private String oilName;
        private String priceGun;
        private String priceOfficial;
        private String priceYfq;
        private String platformPrice;
        private List<GunNosBean> gunNos;

        public String getOilType() {
            return oilType;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getOilName() {
            return oilName;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPriceOfficial() {
            return priceOfficial;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        /**
         * Null when no guns are set; otherwise each entry wraps one gun number string.
         */
        public List<GunNosBean> getGunNos() {
            return gunNos;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        /**
         * One gun number.
         */
        public static class GunNosBean {

            private String gunNo;

            public String getGunNo() {
                return gunNo;
            }
        }
    }
}
