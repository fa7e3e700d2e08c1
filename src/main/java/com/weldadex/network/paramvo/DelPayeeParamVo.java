package com.weldadex.network.paramvo;

/**
 * Request to delete one of the driver's payees, sent as JSON.
 */
public class DelPayeeParamVo {

    /**
     * All three identifiers are strings, driverId included.
     */
    private String payeeId;
    private String idCard;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
