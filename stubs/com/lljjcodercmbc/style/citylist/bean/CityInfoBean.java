// Stand-in for the lljjcoder city list library, CMBC fork (not served by the package registry): only the members this app calls.
// One city: its 6-digit division code and its name; Parcelable, so it can travel in intents.
package com.lljjcodercmbc.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean implements Parcelable {

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            CityInfoBean bean = new CityInfoBean();
            bean.divisionCode = in.readString();
            bean.divisionName = in.readString();
            return bean;
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    private String divisionCode;
    private String divisionName;

    public CityInfoBean() {
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(divisionCode);
        dest.writeString(divisionName);
    }
}
