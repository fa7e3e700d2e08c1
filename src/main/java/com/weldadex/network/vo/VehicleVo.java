package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The driver's vehicles.
 */
public class VehicleVo {

    /**
     * No initializer, so this stays null when the answer has no list. Check for null before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One vehicle in the list. Parcelable so the selected vehicle can be returned as an extra.
     */
    public static class ListBean implements Parcelable {

        private String truckId;
        private String truckNo;
        private String vehicleTypeName;
        private String deadWeight;
        private String auditStatusName;
        private int auditStatus;

        /**
         * Needed because the Parcel constructor removes the implicit no-argument one that
         * reflection-based parsing uses.
         */
        public ListBean() {
        }

        public String getTruckId() {
            return truckId;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getDeadWeight() {
            return deadWeight;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        /**
         * Writes every field; the Parcel constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.truckId);
            dest.writeString(this.truckNo);
            dest.writeString(this.vehicleTypeName);
            dest.writeString(this.deadWeight);
            dest.writeString(this.auditStatusName);
            dest.writeInt(this.auditStatus);
        }

        /**
         * The read order must match writeToParcel exactly, five strings and then the int. Adding,
         * removing or reordering a field on one side only shifts every value after it.
         */
        protected ListBean(Parcel in) {
            this.truckId = in.readString();
            this.truckNo = in.readString();
            this.vehicleTypeName = in.readString();
            this.deadWeight = in.readString();
            this.auditStatusName = in.readString();
            this.auditStatus = in.readInt();
        }

        /**
         * Android looks for a public static final field named CREATOR when it unparcels, so keep
         * this name and these modifiers.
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
