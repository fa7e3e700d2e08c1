/*
 * Carries the full detail of one waybill: route, parties, goods, amounts, times, driver, truck and
 * photo lists. It implements Parcelable so the whole tree can travel in an Intent or Bundle.
 * writeToParcel writes the scalar fields, then the truck and driver, then both photo lists, and
 * the Parcel constructor reads them back in exactly that order, with CREATOR as the entry point
 * Android uses to rebuild it. Each nested type repeats the same write, read and CREATOR pattern
 * for its own fields. The top-level fields have getters only, so once built or unparcelled the
 * object is not changed through its own methods.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of one waybill. Parcelable so it can be passed between screens.
 */
public class OrderListDetailVo implements Parcelable {

    private String waybillId;
    /**
     * status is the only top-level int; it is written with writeInt, read with readInt, and reads
     * 0 when never set.
     */
    private int status;
    private String createTime;
    private String startCityName;
    private String startAddress;
    private String startAddressDetail;
    private String endCityName;
    private String endAddress;
    private String endAddressDetail;
    private String deliveryUser;
    private String deliveryMobile;
    private String deliveryRemark;
    private String receiptUser;
    private String receiptMobile;
    private String goodsName;
    private String goodsUnit;
    private String price;
    private String loadingPrice;
    private String unloadingPrice;
    private String loadingAmount;
    private String unloadAmount;
    private String cargo;
    /**
     * Numeric string; the detail screen parses it with Integer.valueOf.
     */
    private String cargoUnit;
    private String realCargo;
    private String realTotalPrice;
    private String loadingTime;
    private String unloadTime;
    private String driverName;
    private String truckNo;
    /**
     * truck and driver are single Parcelable objects written with writeParcelable, which records
     * the class name before the body, so a null value survives a round trip as null.
     */
    private TruckBean truck;
    private DriverBean driver;
    /**
     * The photo lists go through writeTypedList and createTypedArrayList, which keep null distinct
     * from empty: a null list is written as length -1 and comes back null, while an empty list
     * comes back as a new empty ArrayList.
     */
    private List<LoadingPhoto> loadingPhotos;
    private List<UnloadPhoto> unloadPhotos;

    /**
     * No-argument constructor; it leaves every field null or 0, unlike the Parcel constructor,
     * which fills each one.
     */
    public OrderListDetailVo() {
    }

    public String getWaybillId() {
        return waybillId;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public String getReceiptUser() {
        return receiptUser;
    }

    public String getReceiptMobile() {
        return receiptMobile;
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

    public String getLoadingPrice() {
        return loadingPrice;
    }

    public String getUnloadingPrice() {
        return unloadingPrice;
    }

    public String getLoadingAmount() {
        return loadingAmount;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public String getCargo() {
        return cargo;
    }

    public String getCargoUnit() {
        return cargoUnit;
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

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public TruckBean getTruck() {
        return truck;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public List<LoadingPhoto> getLoadingPhotos() {
        return loadingPhotos;
    }

    public List<UnloadPhoto> getUnloadPhotos() {
        return unloadPhotos;
    }

    /**
     * Truck of the waybill. Callers only check whether it is present, so it has no members.
     */
    public static class TruckBean implements Parcelable {
        /**
         * Declared explicitly because the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public TruckBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing to write: only whether the object is present matters.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reads nothing, matching writeToParcel, which writes nothing; the class name written by
         * the outer writeParcelable is what tells readParcelable to build a TruckBean.
         */
        protected TruckBean(Parcel in) {
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild Parcelable
         * objects, so renaming or removing it breaks unparcelling of any waybill whose truck is
         * non-null.
         */
        public static final Creator<TruckBean> CREATOR = new Creator<TruckBean>() {
            @Override
            public TruckBean createFromParcel(Parcel source) {
                return new TruckBean(source);
            }

            @Override
            public TruckBean[] newArray(int size) {
                // Only allocates; entries stay null until filled.
                return new TruckBean[size];
            }
        };
    }

    /**
     * Driver of the waybill.
     */
    public static class DriverBean implements Parcelable {

        /**
         * The only field, so a driver's parcel layout is a single string.
         */
        private String realName;

        public DriverBean() {
        }

        public String getRealName() {
            return realName;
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
            dest.writeString(this.realName);
        }

        /**
         * Reads realName with readString, mirroring the single writeString; a null name stays
         * null.
         */
        protected DriverBean(Parcel in) {
            this.realName = in.readString();
        }

        public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
            @Override
            public DriverBean createFromParcel(Parcel source) {
                return new DriverBean(source);
            }

            @Override
            public DriverBean[] newArray(int size) {
                return new DriverBean[size];
            }
        };
    }

    /**
     * One loading photo path.
     */
    public static class LoadingPhoto implements Parcelable {

        /**
         * Single string field; writeString and readString carry null through, so a photo without a
         * path comes back with a null path.
         */
        private String path;

        public LoadingPhoto() {
        }

        public String getPath() {
            return path;
        }

        /**
         * The only mutator besides the Parcel constructor, so path is the one value callers can
         * change on a loading photo.
         */
        public void setPath(String path) {
            this.path = path;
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
            dest.writeString(this.path);
        }

        protected LoadingPhoto(Parcel in) {
            this.path = in.readString();
        }

        public static final Creator<LoadingPhoto> CREATOR = new Creator<LoadingPhoto>() {
            @Override
            public LoadingPhoto createFromParcel(Parcel source) {
                return new LoadingPhoto(source);
            }

            @Override
            public LoadingPhoto[] newArray(int size) {
                return new LoadingPhoto[size];
            }
        };
    }

    /**
     * One unloading photo path.
     */
    public static class UnloadPhoto implements Parcelable {

        /**
         * Same layout as LoadingPhoto, one path string, so the two photo types are parcelled
         * identically but rebuilt through their own CREATORs, which keeps loadingPhotos and
         * unloadPhotos typed separately.
         */
        private String path;

        public UnloadPhoto() {
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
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
            dest.writeString(this.path);
        }

        protected UnloadPhoto(Parcel in) {
            this.path = in.readString();
        }

        public static final Creator<UnloadPhoto> CREATOR = new Creator<UnloadPhoto>() {
            @Override
            public UnloadPhoto createFromParcel(Parcel source) {
                return new UnloadPhoto(source);
            }

            @Override
            public UnloadPhoto[] newArray(int size) {
                return new UnloadPhoto[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.waybillId);
        // status goes through writeInt between two strings; the constructor must read it at the
        // same position with readInt, or every later field shifts.
        dest.writeInt(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.startCityName);
        dest.writeString(this.startAddress);
        dest.writeString(this.startAddressDetail);
        dest.writeString(this.endCityName);
        dest.writeString(this.endAddress);
        dest.writeString(this.endAddressDetail);
        dest.writeString(this.deliveryUser);
        dest.writeString(this.deliveryMobile);
        dest.writeString(this.deliveryRemark);
        dest.writeString(this.receiptUser);
        dest.writeString(this.receiptMobile);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsUnit);
        dest.writeString(this.price);
        dest.writeString(this.loadingPrice);
        dest.writeString(this.unloadingPrice);
        dest.writeString(this.loadingAmount);
        dest.writeString(this.unloadAmount);
        dest.writeString(this.cargo);
        dest.writeString(this.cargoUnit);
        dest.writeString(this.realCargo);
        dest.writeString(this.realTotalPrice);
        dest.writeString(this.loadingTime);
        dest.writeString(this.unloadTime);
        dest.writeString(this.driverName);
        dest.writeString(this.truckNo);
        // Passing flags through lets nested objects see the same write flags as this one.
        dest.writeParcelable(this.truck, flags);
        dest.writeParcelable(this.driver, flags);
        // writeTypedList writes a length, then each element through its own writeToParcel without
        // class names, so the reader must supply the matching CREATOR.
        dest.writeTypedList(this.loadingPhotos);
        dest.writeTypedList(this.unloadPhotos);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; since most are strings, swapping
     * two string reads would not fail but would put, for example, the start city name into
     * startAddress.
     */
    protected OrderListDetailVo(Parcel in) {
        this.waybillId = in.readString();
        this.status = in.readInt();
        this.createTime = in.readString();
        this.startCityName = in.readString();
        this.startAddress = in.readString();
        this.startAddressDetail = in.readString();
        this.endCityName = in.readString();
        this.endAddress = in.readString();
        this.endAddressDetail = in.readString();
        this.deliveryUser = in.readString();
        this.deliveryMobile = in.readString();
        this.deliveryRemark = in.readString();
        this.receiptUser = in.readString();
        this.receiptMobile = in.readString();
        this.goodsName = in.readString();
        this.goodsUnit = in.readString();
        this.price = in.readString();
        this.loadingPrice = in.readString();
        this.unloadingPrice = in.readString();
        this.loadingAmount = in.readString();
        this.unloadAmount = in.readString();
        this.cargo = in.readString();
        this.cargoUnit = in.readString();
        this.realCargo = in.readString();
        this.realTotalPrice = in.readString();
        this.loadingTime = in.readString();
        this.unloadTime = in.readString();
        this.driverName = in.readString();
        this.truckNo = in.readString();
        // Each class loader is one that can find the nested class whose name writeParcelable
        // stored; readParcelable returns null when a null was written.
        this.truck = in.readParcelable(TruckBean.class.getClassLoader());
        this.driver = in.readParcelable(DriverBean.class.getClassLoader());
        // Uses the nested CREATORs directly because writeTypedList stored no class names; a
        // written length of -1 yields null here.
        this.loadingPhotos = in.createTypedArrayList(LoadingPhoto.CREATOR);
        this.unloadPhotos = in.createTypedArrayList(UnloadPhoto.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild the object from a Parcel or to size an array of them; it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<OrderListDetailVo> CREATOR = new Creator<OrderListDetailVo>() {
        @Override
        public OrderListDetailVo createFromParcel(Parcel source) {
            return new OrderListDetailVo(source);
        }

        @Override
        public OrderListDetailVo[] newArray(int size) {
            return new OrderListDetailVo[size];
        }
    };
}
