package com.weldadex.network.paramvo;

/**
 * Withdrawal request with the amount as a string and the SMS code, sent as JSON.
 */
public class WithDrawalParamVo {

    /**
     * The amount is a string so the decimal text is sent exactly as formatted, with no double
     * rounding.
     */
    private String amount;
    private String code;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
