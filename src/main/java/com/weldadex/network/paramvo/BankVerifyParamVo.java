package com.weldadex.network.paramvo;

/**
 * Bank card verification request (holder name, ID card and card number), sent as JSON.
 */
public class BankVerifyParamVo {

    /**
     * There are no getters. Unset fields stay null when the request is built.
     */
    private String name;
    private String identityCard;
    private String bankCard;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
