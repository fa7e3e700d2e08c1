/*
 * Holds one page of results: four int counters plus a list of entries, each pairing a goods record
 * with an order status. All four classes implement Android's Parcelable, so a whole page can be
 * flattened into a Parcel and rebuilt, for example when it is put into an Intent or Bundle.
 * Writing runs top-down: GoodVo writes its counters and then its list, each ListBean writes its
 * GoodsBean and OrderStatusBean as nested parcelables, and those write their own fields. A Parcel
 * carries no field names, so each Parcel constructor must read exactly the types and order its
 * writeToParcel wrote. Getters and setters are plain accessors with no validation.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level page object; its fields are filled either through the setters or by the Parcel
 * constructor below.
 */
public class GoodVo implements Parcelable {
    /**
     * The four counters are independent ints; nothing here checks how total, pageNo, pageSize and
     * pages relate, and each stays 0 until set.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private int pages;
    /**
     * Null after the no-argument constructor until setList is called, but never null after
     * unparceling, because the Parcel constructor always installs an ArrayList.
     */
    private List<ListBean> list;

    /**
     * Leaves every counter at 0 and list null; the setters are the only way to fill an instance
     * built this way.
     */
    public GoodVo(){

    }
    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list are seen
     * by this object and by anything that later parcels it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list by reference without copying; passing null is allowed and is written
     * to the Parcel as a null list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One entry of the page, linking a goods record to an order status; either part may be null,
     * since neither the setters nor the Parcel code require them.
     */
    public static class ListBean implements Parcelable {

        /**
         * Declared before goods, but the Parcel code writes and reads goods first; the Parcel
         * order, not the declaration order, is what must match.
         */
        private OrderStatusBean orderStatus;
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Small status record: a text order id and an int status code, parcelled as one string
         * followed by one int.
         */
        public static class OrderStatusBean implements Parcelable {
            private String orderId;
            /**
             * An int, so it defaults to 0 when never set; it is a separate field from GoodsBean's
             * text status.
             */
            private int status;

            public String getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                // 0 means the parcelled contents hold no file descriptors; each class here returns
                // the same value.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null and readString gives null back, so an unset orderId
                // survives the round trip as null rather than an empty string.
                dest.writeString(this.orderId);
                dest.writeInt(this.status);
            }

            public OrderStatusBean() {
            }

            /**
             * Reads the string and then the int, mirroring writeToParcel; swapping either pair
             * would misread every value that follows it in the Parcel.
             */
            protected OrderStatusBean(Parcel in) {
                this.orderId = in.readString();
                this.status = in.readInt();
            }

            /**
             * Android finds this public static field named CREATOR by reflection when ListBean's
             * readParcelable rebuilds an OrderStatusBean; newArray supplies typed arrays.
             */
            public static final Creator<OrderStatusBean> CREATOR = new Creator<OrderStatusBean>() {
                @Override
                public OrderStatusBean createFromParcel(Parcel source) {
                    return new OrderStatusBean(source);
                }

                @Override
                public OrderStatusBean[] newArray(int size) {
                    return new OrderStatusBean[size];
                }
            };
        }

        /**
         * Flat goods record of 39 fields: 35 strings, 3 BigDecimals and one Integer, all parcelled
         * one by one in a fixed order.
         */
        public static class GoodsBean implements Parcelable {

            private String goodsId;
            private String ownerId;
            private String deliveryUser;
            private String deliveryMobile;
            private String startAddress;
            private String startCityName;
            private String startAddressDetail;
            private String startProvinceCode;
            private String startCityCode;
            private String startCountyCode;
            private String endAddress;
            private String endCityName;
            private String endAddressDetail;
            private String endProvinceCode;
            private String endCityCode;
            private String endCountyCode;
            private String createTime;
            private String updateTime;
            private String operatorId;
            private String receiptUser;
            private String receiptMobile;
            private String receiptCompanyName;
            private String goodsName;
            /**
             * Quantities and most prices, such as amount, goodsUnitPrice, price, loadingPrice and
             * unloadingPrice, are kept as text, so callers must parse them before any arithmetic.
             */
            private String amount;
            private String cargo;
            private String goodsUnitPrice;
            private String goodsUnit;
            private String vehicleType;
            private String price;
            /**
             * sumprice, conversionRate and conversionAmount are BigDecimal, so they keep exact
             * decimal digits and scale, unlike a double, and they need the serializable path when
             * parcelled.
             */
            private BigDecimal sumprice;
            private String transportRule;
            private BigDecimal conversionRate;
            private BigDecimal conversionAmount;
            private String loadingPrice;
            private String unloadingPrice;
            private String remark;
            private String publishTime;
            /**
             * Text status, independent of OrderStatusBean's int status; nothing here keeps the two
             * in sync.
             */
            private String status;
            /**
             * A boxed Integer so that "not set" (null) stays distinct from 0; parcelling goes
             * through writeValue and readValue to preserve that null.
             */
            private Integer cargoUnit;

            /**
             * Leaves every field null; instances are filled through the setters or the Parcel
             * constructor.
             */
            public GoodsBean() {
            }

            /**
             * May return null; unboxing the result straight into an int in that case throws a
             * NullPointerException.
             */
            public Integer getCargoUnit() {
                return cargoUnit;
            }

            /**
             * The three BigDecimal getters may all return null when the value was never set or was
             * parcelled as null.
             */
            public BigDecimal getConversionAmount() {
                return conversionAmount;
            }

            public BigDecimal getConversionRate() {
                return conversionRate;
            }

            public BigDecimal getSumprice() {
                return sumprice;
            }

            public String getAmount() {
                return amount;
            }

            public String getCargo() {
                return cargo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeliveryMobile() {
                return deliveryMobile;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getDeliveryUser() {
                return deliveryUser;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public String getEndAddressDetail() {
                return endAddressDetail;
            }

            public String getEndCityCode() {
                return endCityCode;
            }

            public String getEndProvinceCode() {
                return endProvinceCode;
            }

            public String getEndCountyCode() {
                return endCountyCode;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public String getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            public String getLoadingPrice() {
                return loadingPrice;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getPrice() {
                return price;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getReceiptCompanyName() {
                return receiptCompanyName;
            }

            public String getReceiptMobile() {
                return receiptMobile;
            }

            public String getReceiptUser() {
                return receiptUser;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartAddressDetail() {
                return startAddressDetail;
            }

            public String getStartCityCode() {
                return startCityCode;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public String getStartCountyCode() {
                return startCountyCode;
            }

            public String getStartProvinceCode() {
                return startProvinceCode;
            }

            public String getStatus() {
                return status;
            }

            public String getTransportRule() {
                return transportRule;
            }

            public String getUnloadingPrice() {
                return unloadingPrice;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCargo(String cargo) {
                this.cargo = cargo;
            }

            public void setCargoUnit(Integer cargoUnit) {
                this.cargoUnit = cargoUnit;
            }

            public void setConversionAmount(BigDecimal conversionAmount) {
                this.conversionAmount = conversionAmount;
            }

            public void setConversionRate(BigDecimal conversionRate) {
                this.conversionRate = conversionRate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeliveryMobile(String deliveryMobile) {
                this.deliveryMobile = deliveryMobile;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public void setDeliveryUser(String deliveryUser) {
                this.deliveryUser = deliveryUser;
            }

            public void setEndCityCode(String endCityCode) {
                this.endCityCode = endCityCode;
            }

            public void setEndAddressDetail(String endAddressDetail) {
                this.endAddressDetail = endAddressDetail;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public void setEndCountyCode(String endCountyCode) {
                this.endCountyCode = endCountyCode;
            }

            public void setEndProvinceCode(String endProvinceCode) {
                this.endProvinceCode = endProvinceCode;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setGoodsUnitPrice(String goodsUnitPrice) {
                this.goodsUnitPrice = goodsUnitPrice;
            }

            public void setLoadingPrice(String loadingPrice) {
                this.loadingPrice = loadingPrice;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setReceiptCompanyName(String receiptCompanyName) {
                this.receiptCompanyName = receiptCompanyName;
            }

            public void setReceiptMobile(String receiptMobile) {
                this.receiptMobile = receiptMobile;
            }

            public void setReceiptUser(String receiptUser) {
                this.receiptUser = receiptUser;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public void setStartAddressDetail(String startAddressDetail) {
                this.startAddressDetail = startAddressDetail;
            }

            public void setStartCityCode(String startCityCode) {
                this.startCityCode = startCityCode;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public void setStartCountyCode(String startCountyCode) {
                this.startCountyCode = startCountyCode;
            }

            public void setStartProvinceCode(String startProvinceCode) {
                this.startProvinceCode = startProvinceCode;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSumprice(BigDecimal sumprice) {
                this.sumprice = sumprice;
            }

            public void setTransportRule(String transportRule) {
                this.transportRule = transportRule;
            }

            public void setUnloadingPrice(String unloadingPrice) {
                this.unloadingPrice = unloadingPrice;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            /**
             * Returns 0 like the other classes: nothing in this record is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields are written in a fixed order that the Parcel constructor repeats step for
                // step; a field added here must be added at the same position there.
                dest.writeString(this.goodsId);
                dest.writeString(this.ownerId);
                dest.writeString(this.deliveryUser);
                dest.writeString(this.deliveryMobile);
                dest.writeString(this.startAddress);
                dest.writeString(this.startCityName);
                dest.writeString(this.startAddressDetail);
                dest.writeString(this.startProvinceCode);
                dest.writeString(this.startCityCode);
                dest.writeString(this.startCountyCode);
                dest.writeString(this.endAddress);
                dest.writeString(this.endCityName);
                dest.writeString(this.endAddressDetail);
                dest.writeString(this.endProvinceCode);
                dest.writeString(this.endCityCode);
                dest.writeString(this.endCountyCode);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.operatorId);
                dest.writeString(this.receiptUser);
                dest.writeString(this.receiptMobile);
                dest.writeString(this.receiptCompanyName);
                dest.writeString(this.goodsName);
                dest.writeString(this.amount);
                dest.writeString(this.cargo);
                dest.writeString(this.goodsUnitPrice);
                dest.writeString(this.goodsUnit);
                dest.writeString(this.vehicleType);
                dest.writeString(this.price);
                // Parcel has no dedicated BigDecimal writer, so the value goes through Java
                // serialization; a null is written as a null marker and read back as null.
                dest.writeSerializable(this.sumprice);
                // The string and serializable writes interleave here, so the reader must switch
                // between readString and readSerializable at exactly the same points.
                dest.writeString(this.transportRule);
                dest.writeSerializable(this.conversionRate);
                dest.writeSerializable(this.conversionAmount);
                dest.writeString(this.loadingPrice);
                dest.writeString(this.unloadingPrice);
                dest.writeString(this.remark);
                dest.writeString(this.publishTime);
                dest.writeString(this.status);
                // writeValue stores a type tag and then the int, or only a null tag, which is what
                // lets a null cargoUnit come back as null rather than 0.
                dest.writeValue(this.cargoUnit);
            }

            /**
             * Rebuilds a GoodsBean by reading in exactly the writeToParcel order; one skipped or
             * reordered read shifts every later field onto the wrong data.
             */
            protected GoodsBean(Parcel in) {
                this.goodsId = in.readString();
                this.ownerId = in.readString();
                this.deliveryUser = in.readString();
                this.deliveryMobile = in.readString();
                this.startAddress = in.readString();
                this.startCityName = in.readString();
                this.startAddressDetail = in.readString();
                this.startProvinceCode = in.readString();
                this.startCityCode = in.readString();
                this.startCountyCode = in.readString();
                this.endAddress = in.readString();
                this.endCityName = in.readString();
                this.endAddressDetail = in.readString();
                this.endProvinceCode = in.readString();
                this.endCityCode = in.readString();
                this.endCountyCode = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.operatorId = in.readString();
                this.receiptUser = in.readString();
                this.receiptMobile = in.readString();
                this.receiptCompanyName = in.readString();
                this.goodsName = in.readString();
                this.amount = in.readString();
                this.cargo = in.readString();
                this.goodsUnitPrice = in.readString();
                this.goodsUnit = in.readString();
                this.vehicleType = in.readString();
                this.price = in.readString();
                // readSerializable returns a Serializable, so the cast restores the BigDecimal
                // type; a null that was written comes back as null and the cast passes.
                this.sumprice = (BigDecimal) in.readSerializable();
                this.transportRule = in.readString();
                this.conversionRate = (BigDecimal) in.readSerializable();
                this.conversionAmount = (BigDecimal) in.readSerializable();
                this.loadingPrice = in.readString();
                this.unloadingPrice = in.readString();
                this.remark = in.readString();
                this.publishTime = in.readString();
                this.status = in.readString();
                // readValue reads the tag written by writeValue and yields either an Integer or
                // null, which the cast keeps.
                this.cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            /**
             * Looked up by ListBean's readParcelable when it rebuilds the goods part; newArray
             * creates GoodsBean arrays of the requested size.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel source) {
                    return new GoodsBean(source);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    return new GoodsBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so 0 is returned.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the concrete class name before the object's own fields, or
            // only a null marker when the field is null, so each part may be null independently.
            dest.writeParcelable(this.goods, flags);
            dest.writeParcelable(this.orderStatus, flags);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            // Reads goods first and orderStatus second to match the write order; each class loader
            // is used to resolve the recorded class name and its CREATOR.
            this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
            this.orderStatus = in.readParcelable(OrderStatusBean.class.getClassLoader());
        }

        /**
         * Used when GoodVo's list is unparceled: readList finds each ListBean through this field
         * by reflection.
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

    @Override
    public int describeContents() {
        // No file descriptors in the contents, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Counters are written first and the list last. For example, total 25, pageNo 2, pageSize
        // 10, pages 3 with two entries goes out as the ints 25, 2, 10, 3, then the list size 2,
        // then the two ListBean records.
        dest.writeInt(this.total);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        // writeList writes the element count and then each element through writeValue, which for a
        // Parcelable adds its class name before its fields; a null list is written as the count
        // -1.
        dest.writeList(this.list);
    }

    protected GoodVo(Parcel in) {
        // The four readInt calls must stay in the same order as the four writeInt calls, since all
        // four values have the same type and a swap would raise no error.
        this.total = in.readInt();
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is created first; a
        // list written as null therefore comes back as an empty list, not as null.
        this.list = new ArrayList<ListBean>();
        // ListBean's class loader lets readList resolve the class names written with each element
        // and reach ListBean.CREATOR.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a GoodVo from a Parcel, for example when it is read back
     * out of a Bundle; newArray supplies GoodVo arrays.
     */
    public static final Creator<GoodVo> CREATOR = new Creator<GoodVo>() {
        @Override
        public GoodVo createFromParcel(Parcel source) {
            return new GoodVo(source);
        }

        @Override
        public GoodVo[] newArray(int size) {
            return new GoodVo[size];
        }
    };
}
