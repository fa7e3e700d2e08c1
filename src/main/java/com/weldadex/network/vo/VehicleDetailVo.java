package com.weldadex.network.vo;

/**
 * Detail of one vehicle.
 */
public class VehicleDetailVo {

    /**
     * Nothing in this class sets a field: no setters and no constructor, so values arrive only
     * through reflection, as JSON parsing does. Renaming a field loses that key's value.
     */
    private String truckNo;
    private String platenoType;
    private String vehicleType;
    private String vehicleTypeName;
    /**
     * The only number field. The others, weights included, stay text as sent, so the add-vehicle
     * request's "30" comes back as the text "30".
     */
    private int auditStatus;
    private String rejectReason;
    private String deadWeight;
    private String transportLicense;
    private String licenceNo;
    private String truckLength;
    private String licensePlateColor;
    private String ownerName;
    private String vin;
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    private String totalMass;
    /**
     * These picture fields have the same names as keys in the add-vehicle request's JSON, whose
     * values are upload paths.
     */
    private String vehiclePic;
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String transportLicensePic;
    private String licenceNoPic;

    public String getTruckNo() {
        return truckNo;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getVin() {
        return vin;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getTotalMass() {
        return totalMass;
    }

    public String getVehiclePic() {
        return vehiclePic;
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

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }
}
