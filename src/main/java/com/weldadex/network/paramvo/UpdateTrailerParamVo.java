/*
 * Carries four String values for a trailer update, keyed by a truck ID rather than a trailer ID;
 * every field starts null and is handled through plain getters and setters.
 */
package com.weldadex.network.paramvo;

public class UpdateTrailerParamVo {

    //货车id
    private String truckId;

    //挂车车牌号
    private String trailerNo;

    //挂车车牌颜色
    private String trailerNoColor;

    //行驶证照片
    private String trailerLicensePic;

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getTruckId() {
        return truckId;
    }

    /**
     * Accepts any string, including null or empty, without validation.
     */
    public void setTrailerLicensePic(String trailerLicensePic) {
        this.trailerLicensePic = trailerLicensePic;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerNoColor(String trailerNoColor) {
        this.trailerNoColor = trailerNoColor;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }
}
