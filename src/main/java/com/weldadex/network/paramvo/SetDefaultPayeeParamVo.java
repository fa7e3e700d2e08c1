package com.weldadex.network.paramvo;

/**
 * Request to make a payee the driver's default one, sent as JSON.
 */
public class SetDefaultPayeeParamVo {

    /**
     * Both ids are strings and must be set together.
     */
    private String payeeId;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
