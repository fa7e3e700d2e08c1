/*
 * Holds a bank's code and name as an Android Parcelable value and finds a bank in a list by its
 * exact name. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.weldadex.bankselect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankCodeBean implements Parcelable {
    private String bankCode; 
    private String bankName;

    public BankCodeBean() {
    }

    /**
     * 查找银行
     */
    public static BankCodeBean findBank(List<BankCodeBean> mBankCodeLists, String bankName) {
        // Returns the first entry whose name equals bankName, so later duplicates are never
        // reached. A null list or null bankName throws inside the try and yields null, while an
        // entry with a null name simply does not match.
        try {
            for (int i = 0; i < mBankCodeLists.size(); i++) {
                BankCodeBean bean = mBankCodeLists.get(i);
                if (bankName.equals(bean.getBankName())) {
                    return bean;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code must be written before the name, because the parcel constructor reads them in
        // that order.
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
    }

    protected BankCodeBean(Parcel in) {
        this.bankCode = in.readString();
        this.bankName = in.readString();
    }

    public static final Parcelable.Creator<BankCodeBean> CREATOR = new Parcelable.Creator<BankCodeBean>() {
        @Override
        public BankCodeBean createFromParcel(Parcel source) {
            return new BankCodeBean(source);
        }

        @Override
        public BankCodeBean[] newArray(int size) {
            return new BankCodeBean[size];
        }
    };
}
