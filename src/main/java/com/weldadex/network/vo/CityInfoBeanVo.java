package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * City picked in the city list (name and code), returned as the "cityinfo" extra.
 */
public class CityInfoBeanVo implements Parcelable {

    private String name;
    private String code;

    /**
     * The empty constructor leaves name and code null.
     */
    public CityInfoBeanVo() {
    }

    /**
     * Both values are stored as given, nulls included.
     */
    public CityInfoBeanVo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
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
        dest.writeString(this.name);
        // name is written before code. The Parcel constructor must read them in this order or the
        // two swap.
        dest.writeString(this.code);
    }

    /**
     * Reads mirror the write order. A null name or code reads back as null.
     */
    protected CityInfoBeanVo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    /**
     * Parcelable needs this public static final CREATOR to rebuild the "cityinfo" extra, so keep
     * its name and modifiers.
     */
    public static final Creator<CityInfoBeanVo> CREATOR = new Creator<CityInfoBeanVo>() {
        @Override
        public CityInfoBeanVo createFromParcel(Parcel source) {
            return new CityInfoBeanVo(source);
        }

        @Override
        public CityInfoBeanVo[] newArray(int size) {
            // The array starts with null slots.
            return new CityInfoBeanVo[size];
        }
    };
}
