/*
 * Payee name, mobile and ID card strings exposed through getters only; nothing in this class
 * assigns them, so each reads null unless filled otherwise.
 */
package com.weldadex.network.vo;

/**
 * Payee found by ID card number.
 */
public class PayeeInfo {

    private String payeeName;
    private String mobile;
    private String idCard;

    public String getPayeeName() {
        return payeeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCard() {
        return idCard;
    }
}
