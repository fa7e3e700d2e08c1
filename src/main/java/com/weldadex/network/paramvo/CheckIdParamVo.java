package com.weldadex.network.paramvo;

/**
 * ID card check request, sent as JSON.
 */
public class CheckIdParamVo {

    /**
     * The field is named idCard, unlike identityCard in the bank requests.
     */
    private String idCard;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
