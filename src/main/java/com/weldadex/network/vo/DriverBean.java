package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The driver part of a login: identity and audit status (0 not submitted, 3 rejected).
 */
public class DriverBean implements Parcelable {

    private String driverId;
    private String realName;
    private String mobile;
    private String identityCard;
    private String drivingCard;
    private String qualificationNo;
    private String rejectReason;
    private int auditStatus;

    public String getDriverId() {
        return driverId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(identityCard);
        dest.writeString(drivingCard);
        dest.writeString(qualificationNo);
        dest.writeString(rejectReason);
        dest.writeInt(auditStatus);
    }

    protected DriverBean(Parcel in) {
        driverId = in.readString();
        realName = in.readString();
        mobile = in.readString();
        identityCard = in.readString();
        drivingCard = in.readString();
        qualificationNo = in.readString();
        rejectReason = in.readString();
        auditStatus = in.readInt();
    }

    public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel in) {
            return new DriverBean(in);
        }

        @Override
        public DriverBean[] newArray(int size) {
            return new DriverBean[size];
        }
    };
}
