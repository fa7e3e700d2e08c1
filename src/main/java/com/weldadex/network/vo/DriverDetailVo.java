/*
 * Holds a flat record of 27 values as plain mutable state. Each value has one getter that returns
 * it and one setter that stores the given value, with no checks, conversions or links between
 * fields. No constructor is declared, so Java supplies a public no-arg one that leaves 26 strings
 * null and auditStatus at 0. The class implements neither Parcelable nor Serializable, so unlike
 * AddPayeeVo it cannot be put into an Intent or Bundle as an object.
 */
package com.weldadex.network.vo;

public class DriverDetailVo {

    private String accountId;
    /**
     * The only numeric field; a fresh instance reads 0 here, so 0 cannot be told apart from a
     * value that was never set.
     */
    private int auditStatus;
    private String createTime;
    private String createUserId;
    private String driverId;
    /**
     * Three separate picture strings rather than a list; each is set and read on its own, and any
     * of them may be null.
     */
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String driverLicenseThirdPic;
    private String drivingCard;
    /**
     * drivingLimit and drivingLimitStart are kept as raw strings; nothing in this class parses or
     * compares them as dates.
     */
    private String drivingLimit;
    private String drivingLimitStart;
    private String enable;
    private String idcardFrontPic;
    private String idcardObversePic;
    private String identityCard;
    /**
     * isDraft, enable and pushStatus are strings, not booleans or ints, so callers compare them as
     * text. A null value means the field was never set or was set to null.
     */
    private String isDraft;
    private String issuingAuthority;
    private String mobile;
    private String operatorId;
    private String pushStatus;
    private String qualificationNo;
    private String qualificationPic;
    private String quasiDriving;
    private String realName;
    /**
     * Setting auditStatus does not touch rejectReason or any other field; each setter changes only
     * its own field.
     */
    private String rejectReason;
    private String sex;
    private String updateTime;

    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns a primitive, so unlike the string getters it cannot return null.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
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

    public String getEnable() {
        return enable;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardObversePic() {
        return idcardObversePic;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPushStatus() {
        return pushStatus;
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

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSex() {
        return sex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Each setter stores its argument unchanged, including null or empty strings, and overwrites
     * any earlier value.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public void setIdcardObversePic(String idcardObversePic) {
        this.idcardObversePic = idcardObversePic;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    /**
     * Stored as given; no conversion to a boolean happens here.
     */
    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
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

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Stores the given text as is; no timestamp is generated, so updateTime changes only when a
     * caller sets it.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
