package com.weldadex.network.vo;

/**
 * Pay account summary: balance and income as amount strings.
 */
public class PayAccountInfo {

    /**
     * Both amounts stay strings; nothing here parses or rounds them.
     */
    private String balance;
    private String income;

    public String getBalance() {
        return balance;
    }

    public String getIncome() {
        return income;
    }
}
