/*
 * Wraps one page of waybill summaries as a list of ListBean entries. The page itself is not
 * Parcelable, but each ListBean is, so single entries can be handed between screens through an
 * Intent or Bundle, with its fields written in a fixed order that its Parcel constructor reads
 * back. driverEvaluateStatus is the one nullable number and is parcelled with writeValue and
 * readValue so that a null survives.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of waybills.
 */
public class OrderListVo {

    /**
     * Null if never set; getList returns this list itself rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One waybill in the list. Parcelable so it can be passed to the loading, sign and evaluate
     * screens.
     */
    public static class ListBean implements Parcelable {

        private String waybillId;
        private String dispatchTime;
        /**
         * Primitive int, so it reads 0 when never set, unlike driverEvaluateStatus, which can be
         * null.
         */
        private int status;
        private String startCityName;
        private String startAddress;
        private String startAddressDetail;
        private String endCityName;
        private String endAddress;
        private String endAddressDetail;
        private String goodsName;
        private String goodsUnit;
        private String price;
        private String loadingAmount;
        private String unloadAmount;
        private String realCargo;
        private String realTotalPrice;
        private String loadingTime;
        private String driverId;
        private String driverName;
        private String truckNo;
        private String ownerCompanyId;
        private String ownerCompanyName;
        /**
         * 0 means not evaluated yet; null when the server sends none.
         */
        private Integer driverEvaluateStatus;

        /**
         * Explicit because the Parcel constructor removes Java's implicit no-argument constructor;
         * it leaves every field null or 0.
         */
        public ListBean() {
        }

        public String getWaybillId() {
            return waybillId;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getPrice() {
            return price;
        }

        public String getLoadingAmount() {
            return loadingAmount;
        }

        public String getUnloadAmount() {
            return unloadAmount;
        }

        public String getRealCargo() {
            return realCargo;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getOwnerCompanyId() {
            return ownerCompanyId;
        }

        public String getOwnerCompanyName() {
            return ownerCompanyName;
        }

        /**
         * May return null, so an unboxing comparison such as getDriverEvaluateStatus() == 0 throws
         * NullPointerException when the value is null; check for null first or compare with
         * Integer methods.
         */
        public Integer getDriverEvaluateStatus() {
            return driverEvaluateStatus;
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Writes every field; the Parcel constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.waybillId);
            dest.writeString(this.dispatchTime);
            // status is written with writeInt third, after two strings; the constructor reads it
            // at the same position.
            dest.writeInt(this.status);
            dest.writeString(this.startCityName);
            dest.writeString(this.startAddress);
            dest.writeString(this.startAddressDetail);
            dest.writeString(this.endCityName);
            dest.writeString(this.endAddress);
            dest.writeString(this.endAddressDetail);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsUnit);
            dest.writeString(this.price);
            dest.writeString(this.loadingAmount);
            dest.writeString(this.unloadAmount);
            dest.writeString(this.realCargo);
            dest.writeString(this.realTotalPrice);
            dest.writeString(this.loadingTime);
            dest.writeString(this.driverId);
            dest.writeString(this.driverName);
            dest.writeString(this.truckNo);
            dest.writeString(this.ownerCompanyId);
            dest.writeString(this.ownerCompanyName);
            // writeValue writes a type tag before the value, so null is stored as a null tag and 0
            // as an integer tag plus 0; writeInt could not carry null, and unboxing a null Integer
            // would throw.
            dest.writeValue(this.driverEvaluateStatus);
        }

        /**
         * Reads in the same order writeToParcel wrote; a moved string read would not fail but
         * would swap values, for example putting dispatchTime into waybillId.
         */
        protected ListBean(Parcel in) {
            this.waybillId = in.readString();
            this.dispatchTime = in.readString();
            this.status = in.readInt();
            this.startCityName = in.readString();
            this.startAddress = in.readString();
            this.startAddressDetail = in.readString();
            this.endCityName = in.readString();
            this.endAddress = in.readString();
            this.endAddressDetail = in.readString();
            this.goodsName = in.readString();
            this.goodsUnit = in.readString();
            this.price = in.readString();
            this.loadingAmount = in.readString();
            this.unloadAmount = in.readString();
            this.realCargo = in.readString();
            this.realTotalPrice = in.readString();
            this.loadingTime = in.readString();
            this.driverId = in.readString();
            this.driverName = in.readString();
            this.truckNo = in.readString();
            this.ownerCompanyId = in.readString();
            this.ownerCompanyName = in.readString();
            // readValue returns Object, so the cast is needed; on a null tag it returns null,
            // which the cast keeps.
            this.driverEvaluateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android finds this public static final field by name to rebuild ListBean entries, for
         * example when reading them from an Intent; newArray only allocates an array of nulls.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
