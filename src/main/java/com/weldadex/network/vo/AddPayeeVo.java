/*
 * Carries a record of 14 strings and two int status codes, readable and writable through paired
 * getters and setters, and copyable across Android components through a Parcel. writeToParcel
 * writes the fields in one fixed sequence. The protected Parcel constructor reads them back in
 * that same sequence. CREATOR is the hook the framework calls to run that constructor. The public
 * no-arg constructor builds an empty instance.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPayeeVo implements Parcelable {

    private String payeeId;
    private String payeeName;
    private String mobile;
    private String idCard;
    private String enable;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String bankCard;
    private String openBank;
    private String bankCity;
    private String openBankName;
    private String bankCityName;
    /**
     * These two fields are primitives, so they default to 0 rather than null and travel through
     * the Parcel with writeInt and readInt instead of the string calls.
     */
    private int bindBankcardStatus;
    private int openAccountStatus;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public int getBindBankcardStatus() {
        return bindBankcardStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEnable() {
        return enable;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOpenAccountStatus() {
        return openAccountStatus;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBindBankcardStatus(int bindBankcardStatus) {
        this.bindBankcardStatus = bindBankcardStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenAccountStatus(int openAccountStatus) {
        this.openAccountStatus = openAccountStatus;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Leaves every field at its Java default: the 14 strings are null and both ints are 0.
     */
    public AddPayeeVo() {

    }

    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds values by position, not by name. If two writeString calls here were swapped
     * without swapping the matching reads, payeeName would load into payeeId on the receiving
     * side. The flags argument is not read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 14 strings go first. writeString accepts null and the matching readString returns
        // null, so unset fields come back as null after the round trip.
        dest.writeString(this.payeeId);
        dest.writeString(this.payeeName);
        dest.writeString(this.mobile);
        dest.writeString(this.idCard);
        dest.writeString(this.enable);
        dest.writeString(this.createUser);
        dest.writeString(this.createTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateTime);
        dest.writeString(this.bankCard);
        dest.writeString(this.openBank);
        dest.writeString(this.bankCity);
        dest.writeString(this.openBankName);
        dest.writeString(this.bankCityName);
        // The two ints follow the strings, matching the last two reads in the constructor.
        dest.writeInt(this.bindBankcardStatus);
        dest.writeInt(this.openAccountStatus);
    }

    /**
     * Reads 14 strings and then 2 ints, in exactly the order writeToParcel wrote them. A new field
     * needs a write and a read inserted at the same position in both methods, or every later field
     * shifts by one.
     */
    protected AddPayeeVo(Parcel in) {
        this.payeeId = in.readString();
        this.payeeName = in.readString();
        this.mobile = in.readString();
        this.idCard = in.readString();
        this.enable = in.readString();
        this.createUser = in.readString();
        this.createTime = in.readString();
        this.updateUser = in.readString();
        this.updateTime = in.readString();
        this.bankCard = in.readString();
        this.openBank = in.readString();
        this.bankCity = in.readString();
        this.openBankName = in.readString();
        this.bankCityName = in.readString();
        this.bindBankcardStatus = in.readInt();
        this.openAccountStatus = in.readInt();
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances, and
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<AddPayeeVo> CREATOR = new Parcelable.Creator<AddPayeeVo>() {
        @Override
        public AddPayeeVo createFromParcel(Parcel source) {
            return new AddPayeeVo(source);
        }

        @Override
        public AddPayeeVo[] newArray(int size) {
            return new AddPayeeVo[size];
        }
    };
}
