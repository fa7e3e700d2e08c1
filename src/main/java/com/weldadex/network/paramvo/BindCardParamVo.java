/*
 * Carries the holder's name, ID card number, card number, bank code and a division code with its
 * name. There are only setters, so the object is filled once before sending, and any field left
 * unset stays null. Nothing here checks the values against each other.
 */
package com.weldadex.network.paramvo;

/**
 * Request to bind the driver's own bank card, sent as JSON.
 */
public class BindCardParamVo {

    private String name;
    private String identityCard;
    private String bankCard;
    private String bankCode;
    private String divisionCode;
    private String divisionName;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
