package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry (for example a vehicle type). Parcelable so it can be returned as an extra.
 */
public class DictVo implements Parcelable {

    private String dictId;
    private String dictName;
    private String dictValue;

    /**
     * The empty constructor leaves every field null.
     */
    public DictVo() {
    }

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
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
        dest.writeString(this.dictId);
        dest.writeString(this.dictName);
        // The write order is id, name, then value. Changing it on one side only would mix the
        // fields up when the entry comes back as an extra.
        dest.writeString(this.dictValue);
    }

    /**
     * Reads mirror the write order exactly. Nulls read back as null.
     */
    protected DictVo(Parcel in) {
        this.dictId = in.readString();
        this.dictName = in.readString();
        this.dictValue = in.readString();
    }

    /**
     * Parcelable needs this public static final CREATOR, so it must keep its name and modifiers.
     */
    public static final Creator<DictVo> CREATOR = new Creator<DictVo>() {
        @Override
        public DictVo createFromParcel(Parcel source) {
            return new DictVo(source);
        }

        @Override
        public DictVo[] newArray(int size) {
            // The array starts with null slots.
            return new DictVo[size];
        }
    };
}
