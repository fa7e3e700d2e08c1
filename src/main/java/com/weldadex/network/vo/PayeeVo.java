/*
 * One payee with bank card details, made Parcelable so a selected entry can be passed to another
 * screen. writeToParcel writes nine strings and then two ints, and the Parcel constructor reads
 * them in the same order. Only defaultType can be changed after creation, through setDefaultType.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the driver's payees with its bank card. Parcelable so it can be passed to the edit screen.
 * bindBankcardStatus 0 means no card bound; defaultType 1 marks the default payee.
 */
public class PayeeVo implements Parcelable {

    private String payeeId;
    private String payeeName;
    private String mobile;
    private String idCard;
    private String bankCard;
    private String openBank;
    private String openBankName;
    private String bankCity;
    private String bankCityName;
    /**
     * Both status ints read 0 when never set, so an unset bindBankcardStatus looks the same as "no
     * card bound" and an unset defaultType looks like a non-default payee.
     */
    private int bindBankcardStatus;
    private int defaultType;

    /**
     * Explicit because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public PayeeVo() {
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOpenBankName() {
        return openBankName;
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

    public int getDefaultType() {
        return defaultType;
    }

    /**
     * Changes only this instance; for example, setting 1 marks this copy as the default, while
     * other PayeeVo objects in a list keep their own value unless updated too.
     */
    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payeeId);
        dest.writeString(this.payeeName);
        dest.writeString(this.mobile);
        dest.writeString(this.idCard);
        dest.writeString(this.bankCard);
        dest.writeString(this.openBank);
        dest.writeString(this.openBankName);
        dest.writeString(this.bankCity);
        dest.writeString(this.bankCityName);
        // The two ints come after all nine strings; the constructor must read them with readInt at
        // the same positions, or ints and strings would misalign.
        dest.writeInt(this.bindBankcardStatus);
        dest.writeInt(this.defaultType);
    }

    protected PayeeVo(Parcel in) {
        this.payeeId = in.readString();
        this.payeeName = in.readString();
        this.mobile = in.readString();
        this.idCard = in.readString();
        this.bankCard = in.readString();
        this.openBank = in.readString();
        this.openBankName = in.readString();
        this.bankCity = in.readString();
        this.bankCityName = in.readString();
        this.bindBankcardStatus = in.readInt();
        this.defaultType = in.readInt();
    }

    /**
     * Public static final field that Android looks up by name to rebuild a PayeeVo from a Parcel.
     */
    public static final Creator<PayeeVo> CREATOR = new Creator<PayeeVo>() {
        @Override
        public PayeeVo createFromParcel(Parcel source) {
            return new PayeeVo(source);
        }

        @Override
        public PayeeVo[] newArray(int size) {
            return new PayeeVo[size];
        }
    };
}
