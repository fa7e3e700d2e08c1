/*
 * Holds a page of fuel stations as a list of ListBean entries. Each entry carries the station's
 * identity, address, coordinates, distance and prices as strings, and can be parcelled on its own
 * to pass one station to another screen. Only the entries implement Parcelable, so the page object
 * itself cannot be passed that way.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of fuel stations.
 */
public class OilListVo {

    /**
     * Has no initialiser, so getList returns null until a list is assigned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One fuel station. Parcelable so it can be passed to the fuel selection screen.
     * Coordinates and prices are strings; distance is filled in on the device.
     */
    public static class ListBean implements Parcelable {

        private String gasId;
        private String gasName;
        private String gasAddress;
        private String gasLogoBig;
        /**
         * Coordinates stay strings. Computing a distance needs them parsed first, and
         * Double.parseDouble throws on a null or malformed value.
         */
        private String gasAddressLatitude;
        private String gasAddressLongitude;
        /**
         * The only field with a setter, so it is the one value changed after loading; it is
         * parcelled with the rest, so a computed distance is kept when the station is passed on.
         */
        private String distance;
        private String priceGun;
        private String platformPrice;
        private String oilType;
        private String oilName;

        public ListBean() {
        }

        public String getGasId() {
            return gasId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public String getGasLogoBig() {
            return gasLogoBig;
        }

        public String getGasAddressLatitude() {
            return gasAddressLatitude;
        }

        public String getGasAddressLongitude() {
            return gasAddressLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public String getOilType() {
            return oilType;
        }

        public String getOilName() {
            return oilName;
        }

        /**
         * Takes an already formatted string; for example, UnitUtil.getDistanceFormat(1500) gives
         * 1500 / 1000 = 1.5, shown as "1.5 km".
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Writes every field; the Parcel constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These eleven strings are the parcel format and must match the ListBean(Parcel)
            // constructor's order exactly.
            dest.writeString(this.gasId);
            dest.writeString(this.gasName);
            dest.writeString(this.gasAddress);
            dest.writeString(this.gasLogoBig);
            dest.writeString(this.gasAddressLatitude);
            dest.writeString(this.gasAddressLongitude);
            dest.writeString(this.distance);
            dest.writeString(this.priceGun);
            dest.writeString(this.platformPrice);
            dest.writeString(this.oilType);
            dest.writeString(this.oilName);
        }

        /**
         * A different order would not throw, but would put values into the wrong fields.
         */
        protected ListBean(Parcel in) {
            this.gasId = in.readString();
            this.gasName = in.readString();
            this.gasAddress = in.readString();
            this.gasLogoBig = in.readString();
            this.gasAddressLatitude = in.readString();
            this.gasAddressLongitude = in.readString();
            this.distance = in.readString();
            this.priceGun = in.readString();
            this.platformPrice = in.readString();
            this.oilType = in.readString();
            this.oilName = in.readString();
        }

        /**
         * A nested Parcelable needs its own public static final CREATOR; the outer class does not
         * supply one.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Only allocates the array; its slots stay null.
                return new ListBean[size];
            }
        };
    }
}
