/*
 * Read-only record of one trailer: registration and licence data, audit state and reject reason,
 * dimensions, and a set of picture strings, exposed through getters only. No method here parses or
 * checks any value.
 */
package com.weldadex.network.vo;

/**
 * Detail of one trailer.
 */
public class TrailerDetailVo {

    /**
     * driverId links the trailer to a driver by identifier only; no driver object is held here.
     */
    private String driverId;
    private String trailerNo;
    private String trailerNoColor;
    private String platenoType;
    private String vehicleType;
    /**
     * Primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
     */
    private int auditStatus;
    /**
     * Stays null unless a value is set; nothing here ties it to auditStatus.
     */
    private String rejectReason;
    private String licenceNo;
    /**
     * The one floating-point field; as a double it reads 0.0 when never set, and decimal lengths
     * may not be stored exactly, since 0.1, for example, has no exact double form.
     */
    private double truckLength;
    private String licensePlateColor;
    private String ownerName;
    private String brandModel;
    private String vin;
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    /**
     * Kept as a string, unlike truckLength, so callers must parse it before any arithmetic.
     */
    private String totalMass;
    /**
     * Picture fields are plain strings returned unchanged; this class does not load or validate
     * them.
     */
    private String trailerPic;
    private String trailerLicensePic;
    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String transportLicensePic;
    private String licenceNoPic;

    public String getDriverId() {
        return driverId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public double getTruckLength() {
        return truckLength;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBrandModel() {
        return brandModel;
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

    public String getTrailerPic() {
        return trailerPic;
    }

    public String getTrailerLicensePic() {
        return trailerLicensePic;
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
