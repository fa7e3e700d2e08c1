/*
 * Mutable bean carrying one waybill's route for location reporting. It holds the driver name,
 * vehicle number and waybill id. It also holds start and end points, each as a city code, county
 * code, location text, latitude and longitude. Getters and setters pass values straight through
 * with no checks.
 */
package com.weldadex.logisticsdriver.utils.locationOpenApi;

public class LocationParams {
    private String driverName;
    /**
     * City and county codes are held as Strings, so any leading zeros are kept as given.
     */
    private String endCityCode;
    private String endCountyCode;
    /**
     * Coordinates are boxed Double, so an unset value stays null rather than 0.0. Callers that
     * unbox must check for null first.
     */
    private Double endLatitude;
    private String endLocationText;
    private Double endLongitude;
    private String startCityCode;
    private String startCountyCode;
    private Double startLatitude;
    private String startLocationText;
    private Double startLongitude;
    private String vehicleNumber;
    private String waybillId;

    public String getDriverName() {
        return driverName;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getEndCountyCode() {
        return endCountyCode;
    }

    /**
     * Returns null until setEndLatitude is called.
     */
    public Double getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getStartCountyCode() {
        return startCountyCode;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getWaybillId() {
        return waybillId;
    }

    /**
     * Setters store the argument as given. Null, empty or out-of-range values are accepted
     * unchanged.
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public void setEndCountyCode(String endCountyCode) {
        this.endCountyCode = endCountyCode;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public void setStartCountyCode(String startCountyCode) {
        this.startCountyCode = startCountyCode;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
