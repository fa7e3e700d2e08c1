/*
 * Mutable request bean describing a vehicle to add or update: identifiers, plate details, weights
 * and length, dates, issuing authority and several picture references. All twenty-four fields are
 * Strings that start as null, and each has a plain getter and setter that stores the value as
 * given. Nothing here parses numbers or dates, checks formats, or requires any field, so callers
 * must fill and validate every value the receiving side needs. Getters and setters are listed
 * alphabetically, not in field order.
 */
package com.weldadex.network.paramvo;

public class AddVehicleParamVo {

    /**
     * vin is held as free text; its length and characters are not checked.
     */
    private String vin;
    private String transportLicense;
    /**
     * deadWeight, totalMass and truckLength are Strings, not numbers, so a value such as "12.5" is
     * kept exactly as typed and no unit is fixed here.
     */
    private String deadWeight;
    private String licenceNo;
    /**
     * Picture fields such as vehiclePic and licenceNoPic are plain Strings; this class never loads
     * or checks what they refer to.
     */
    private String vehiclePic;
    private String licenceNoPic;
    private String totalMass;
    /**
     * registrationDate and issueDate are Strings with no enforced format, so the caller decides
     * how dates are written.
     */
    private String registrationDate;
    private String ownerName;
    private String truckLength;
    private String vehicleEnergyType;
    private String transportLicensePic;
    /**
     * The three drivingLicense picture fields are independent; setting the first does not imply
     * the second or third are present.
     */
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    /**
     * licensePlateColor and platenoType are free Strings rather than enumerated values, so any
     * text is accepted.
     */
    private String licensePlateColor;
    private String platenoType;
    private String issuingAuthority;
    private String truckNo;
    private String vehicleNature;
    /**
     * relationId and truckId are separate identifiers and are never derived from each other here.
     */
    private String relationId;
    private String vehicleType;
    /**
     * truckId and truckNo are distinct fields; filling one leaves the other null.
     */
    private String truckId;
    private String issueDate;

    public String getDeadWeight() {
        return deadWeight;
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

    public String getTotalMass() {
        return totalMass;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getTruckNo() {
        return truckNo;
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

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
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

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    public void setTransportLicensePic(String transportLicensePic) {
        this.transportLicensePic = transportLicensePic;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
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

    public void setVin(String vin) {
        this.vin = vin;
    }
}
