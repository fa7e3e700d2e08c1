package com.weldadex.network.vo;

/**
 * Fuel card balances of the driver (oil and LNG), as amount strings.
 */
public class BalanceVo {

    /**
     * Balances are decimal strings, so UnitUtil.formatPrice or getPriceUnit can format them for
     * display.
     */
    private String balanceOil;
    private String balanceLNG;

    public String getBalanceOil() {
        return balanceOil;
    }

    public String getBalanceLNG() {
        return balanceLNG;
    }
}
