/*
 * Mutable request bean carrying a driver's identity and licence details for authentication:
 * account and driver ids, real name, ID number, licence and qualification data, address, sex and
 * several picture references. Every field but sex is a String that starts as null; sex is an int
 * that starts at 0. Each field has a plain getter and setter with no validation, so format and
 * required-field checks belong to the caller.
 */
package com.weldadex.network.paramvo;

public class DriverAuthParamVo {

    /**
     * accountId and driverId are separate identifiers; neither is filled from the other.
     */
    private String accountId;
    private String identityCard;
    private String realName;
    /**
     * The three driverLicense picture fields are independent Strings, each set on its own.
     */
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String driverLicenseThirdPic;
    private String qualificationPic;
    private String qualificationNo;
    /**
     * licenseDate, drivingLimit and drivingLimitStart are Strings, so no date format or ordering
     * between them is enforced.
     */
    private String licenseDate;
    private String quasiDriving;
    private String drivingCard;
    private String issuingAuthority;
    private String drivingLimit;
    private String drivingLimitStart;
    private String address;
    private String driverId;
    /**
     * sex is an int, so an instance that never calls setSex reports 0, indistinguishable from an
     * explicit 0.
     */
    private int sex;
    /**
     * These two field names begin with two capitals and the accessors copy that spelling
     * (getIDcardFrontPic), so rename fields and accessors together.
     */
    private String IDcardFrontPic;//身份证正面
    private String IDcardObversePic;//身份证反面

    public String getAccountId() {
        return accountId;
    }

    public String getAddress() {
        return address;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverLicenseOriginalPic() {
        return driverLicenseOriginalPic;
    }

    public String getDriverLicenseSecondaryPic() {
        return driverLicenseSecondaryPic;
    }

    public String getDriverLicenseThirdPic() {
        return driverLicenseThirdPic;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public String getDrivingLimit() {
        return drivingLimit;
    }

    public String getDrivingLimitStart() {
        return drivingLimitStart;
    }

    public String getIDcardFrontPic() {
        return IDcardFrontPic;
    }

    public String getIDcardObversePic() {
        return IDcardObversePic;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getLicenseDate() {
        return licenseDate;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getQualificationPic() {
        return qualificationPic;
    }

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverLicenseOriginalPic(String driverLicenseOriginalPic) {
        this.driverLicenseOriginalPic = driverLicenseOriginalPic;
    }

    public void setDriverLicenseSecondaryPic(String driverLicenseSecondaryPic) {
        this.driverLicenseSecondaryPic = driverLicenseSecondaryPic;
    }

    public void setDriverLicenseThirdPic(String driverLicenseThirdPic) {
        this.driverLicenseThirdPic = driverLicenseThirdPic;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public void setDrivingLimit(String drivingLimit) {
        this.drivingLimit = drivingLimit;
    }

    public void setDrivingLimitStart(String drivingLimitStart) {
        this.drivingLimitStart = drivingLimitStart;
    }

    public void setIDcardFrontPic(String IDcardFrontPic) {
        this.IDcardFrontPic = IDcardFrontPic;
    }

    public void setIDcardObversePic(String IDcardObversePic) {
        this.IDcardObversePic = IDcardObversePic;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setLicenseDate(String licenseDate) {
        this.licenseDate = licenseDate;
    }

    public void setQualificationNo(String qualificationNo) {
        this.qualificationNo = qualificationNo;
    }

    public void setQualificationPic(String qualificationPic) {
        this.qualificationPic = qualificationPic;
    }

    public void setQuasiDriving(String quasiDriving) {
        this.quasiDriving = quasiDriving;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
