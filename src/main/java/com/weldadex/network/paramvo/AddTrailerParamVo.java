/*
 * Mutable holder for the values used when adding a trailer, each kept as a String with a plain
 * getter and setter and no checks, conversions or links between fields. Fields that are never set
 * stay null. Dates, lengths and weights are kept as text, so any format or unit rule has to be
 * applied wherever the object is read. The object carries no behaviour of its own beyond storing
 * and returning these values.
 */
package com.weldadex.network.paramvo;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every field null.
 */
public class AddTrailerParamVo {

    //货车ID
    private String relationId;

    //司机ID
    private String driverId;

    //挂车车牌号
    private String trailerNo;

    //车牌类型
    private String platenoType;

    //车牌颜色
    private String licensePlateColor;

    //车主
    private String ownerName;

    /**
     * This field has no note of its own; it sits beside the second and third driving licence
     * picture fields, and each is set on its own, so any of the three may be null.
     */
    private String drivingLicenseFirstPic;

    //副页道路驾驶证
    private String drivingLicenseSecondPic;

    //道路运输证号
    private String transportLicense;

    //道路运输证副页
    private String transportLicensePic;

    //车辆类型
    private String vehicleType;

    //发证日期
    private String issueDate;

    //注册日期
    private String registrationDate;

    /**
     * Declared apart from the first and second picture fields but read and written the same way,
     * through its own getter and setter.
     */
    private String drivingLicenseThirdPic;

    //车辆性质
    private String vehicleNature;

    //燃料类型
    private String vehicleEnergyType;

    //挂车ID
    private String trailerId;

    //车辆品牌
    private String brandModel;

    //行驶证照片
    private String trailerLicensePic;

    //车架号
    private String vin;

    //车头照片
    private String vehiclePic;

    //营运证照片
    private String licenceNoPic;

    //挂车车牌颜色
    private String trailerNoColor;

    //车厢长度
    private String truckLength;

    //总质量
    private String totalMass;

    //核定载重
    private String deadWeight;

    //车照片
    private String trailerPic;

    //营运证号
    private String licenceNo;

    //发证机关
    private String issuingAuthority;

    /**
     * Getters return the stored reference as is, so a field that was never set comes back null
     * rather than an empty string.
     */
    public String getBrandModel() {
        return brandModel;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public String getDrivingLicenseThirdPic() {
        return drivingLicenseThirdPic;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getRelationId() {
        return relationId;
    }

    /**
     * Mass, weight and length come back as the raw text that was set; no number parsing happens
     * here, so a blank or non-numeric string passes through unchanged.
     */
    public String getTotalMass() {
        return totalMass;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getTrailerPic() {
        return trailerPic;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters assign the given value directly, with no trimming or validation; null, empty strings
     * and repeated calls are all accepted, and the last call wins.
     */
    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDrivingLicenseFirstPic(String drivingLicenseFirstPic) {
        this.drivingLicenseFirstPic = drivingLicenseFirstPic;
    }

    public void setDrivingLicenseSecondPic(String drivingLicenseSecondPic) {
        this.drivingLicenseSecondPic = drivingLicenseSecondPic;
    }

    public void setDrivingLicenseThirdPic(String drivingLicenseThirdPic) {
        this.drivingLicenseThirdPic = drivingLicenseThirdPic;
    }

    /**
     * The date is taken as a plain string, so its format is whatever the caller supplies.
     */
    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setLicenceNoPic(String licenceNoPic) {
        this.licenceNoPic = licenceNoPic;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlatenoType(String platenoType) {
        this.platenoType = platenoType;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    /**
     * trailerId and relationId are separate fields, and setting one does not fill in the other.
     */
    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerLicensePic(String trailerLicensePic) {
        this.trailerLicensePic = trailerLicensePic;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerNoColor(String trailerNoColor) {
        this.trailerNoColor = trailerNoColor;
    }

    public void setTrailerPic(String trailerPic) {
        this.trailerPic = trailerPic;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public void setTransportLicensePic(String transportLicensePic) {
        this.transportLicensePic = transportLicensePic;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Because equals and hashCode are not overridden, two instances holding identical values still
     * compare unequal and hash differently.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
