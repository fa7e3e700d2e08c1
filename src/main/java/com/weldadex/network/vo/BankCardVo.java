package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The driver's bound bank card. Parcelable so it can be handed to the withdrawal screen.
 */
public class BankCardVo implements Parcelable {

    /**
     * Any field added here must be written and read at the same position in both parcel methods.
     */
    private String bankCardNo;
    private String bankName;
    private String bankLogo;

    /**
     * The empty constructor leaves every field null.
     */
    public BankCardVo() {
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so 0.
        return 0;
    }

    /**
     * Writes every field; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankName);
        // The write order is card number, bank name, then logo. The constructor below reads them
        // in this order.
        dest.writeString(this.bankLogo);
    }

    /**
     * Reads must match the write order, or values land in the wrong fields. Nulls read back as
     * null.
     */
    protected BankCardVo(Parcel in) {
        this.bankCardNo = in.readString();
        this.bankName = in.readString();
        this.bankLogo = in.readString();
    }

    /**
     * Parcelable needs this public static final CREATOR. Renaming it breaks reading the card from
     * an intent extra.
     */
    public static final Creator<BankCardVo> CREATOR = new Creator<BankCardVo>() {
        @Override
        public BankCardVo createFromParcel(Parcel source) {
            return new BankCardVo(source);
        }

        @Override
        public BankCardVo[] newArray(int size) {
            // The array starts with null slots.
            return new BankCardVo[size];
        }
    };
}
