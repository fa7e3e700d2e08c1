/*
 * Holds one page of oil order results: the paging counters as strings and a list of order rows.
 * Neither class computes anything; values go in through setters and come out unchanged through
 * getters. Neither class implements Parcelable, so this code does not flatten them for passing
 * between components the way the login result is.
 */
package com.weldadex.network.vo;

import java.util.List;

/**
 * 获取圈存油订单返回
 */
public class OilOrderListVo {

    /**
     * pageNo : 1
     * pageSize : 20
     * pages : 2
     * total : 22
     */

    private String pageNo;
    /**
     * Paging values are strings, so callers must parse them before any arithmetic and must handle
     * null or non-numeric text; for example, total "22" and pageSize "20" only give a page count
     * after both are parsed.
     */
    private String pageSize;
    /**
     * Stored as supplied; nothing here derives it from total and pageSize. With total 22 and
     * pageSize 20, the value 2 must arrive already set, and a wrong value is not caught.
     */
    private String pages;
    private String total;
    /**
     * The list reference is kept as is, not copied, so changes made through getList() or to the
     * list passed to setList() reach this object. It stays null until set, so an empty page can
     * appear as null or as an empty list and callers should check both.
     */
    private List<ListBean> list;
    public List<ListBean> getList() {
        return list;
    }
    public String getPageNo() {
        return pageNo;
    }
    public String getPageSize() {
        return pageSize;
    }
    public String getPages() {
        return pages;
    }
    public String getTotal() {
        return total;
    }
    public void setList(List<ListBean> list) {
        this.list = list;
    }
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    public void setPages(String pages) {
        this.pages = pages;
    }
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One order row; every value is a plain stored field with no validation or conversion.
     */
    public static class ListBean {

        /**
         * Money and volume fields such as this one, litre, price and the oil prices are strings,
         * so no rounding or parsing happens here; a caller doing sums must convert them first.
         */
        private String amountGun;
        /**
         * The only long field. Unlike modifyTime, which is a String and null when unset,
         * createTime reads as 0 when never set, so an unset value cannot be told apart from a real
         * 0.
         */
        private long createTime;
        private String createUserId;
        private String driverName;
        private String driverPhone;
        private String gasId;
        private String gasName;
        private String groupOilPrice;
        private String gunNo;
        /**
         * Several identifiers sit side by side (id, orderId, orderNo, outerOrderId, paySn); this
         * class neither relates nor checks them.
         */
        private String id;
        private String litre;
        private String makeupPrice;
        private String modifyTime;
        private String modifyUserId;
        private String oilName;
        private String oilNo;
        private String oilPrice;
        private String oilProductName;
        private String oilType;
        private String orderId;
        private String orderNo;
        private String orderSource;
        private String outerOrderId;
        private String paySn;
        /**
         * The only int field; it reads as 0 when unset, and this class enforces no range of
         * values.
         */
        private int payStatus;
        private String plateNumber;
        private String price;
        private String priceGun;
        private String priceUnit;
        /**
         * Kept as a string, so comparing it as text puts "10" before "9" unless it is parsed
         * first.
         */
        private String seq;
        public String getAmountGun() {
            return amountGun;
        }
        public long getCreateTime() {
            return createTime;
        }
        public String getCreateUserId() {
            return createUserId;
        }
        public String getDriverName() {
            return driverName;
        }
        public String getDriverPhone() {
            return driverPhone;
        }
        public String getGasId() {
            return gasId;
        }
        public String getGasName() {
            return gasName;
        }
        public String getGroupOilPrice() {
            return groupOilPrice;
        }
        public String getGunNo() {
            return gunNo;
        }
        public String getId() {
            return id;
        }
        public String getLitre() {
            return litre;
        }
        public String getMakeupPrice() {
            return makeupPrice;
        }
        public String getModifyTime() {
            return modifyTime;
        }
        public String getModifyUserId() {
            return modifyUserId;
        }
        public String getOilName() {
            return oilName;
        }
        public String getOilNo() {
            return oilNo;
        }
        public String getOilPrice() {
            return oilPrice;
        }
        public String getOilProductName() {
            return oilProductName;
        }
        public String getOilType() {
            return oilType;
        }
        public String getOrderId() {
            return orderId;
        }
        public String getOrderNo() {
            return orderNo;
        }
        public String getOrderSource() {
            return orderSource;
        }
        public String getOuterOrderId() {
            return outerOrderId;
        }
        public String getPaySn() {
            return paySn;
        }
        public int getPayStatus() {
            return payStatus;
        }
        public String getPlateNumber() {
            return plateNumber;
        }
        public String getPrice() {
            return price;
        }
        public String getPriceGun() {
            return priceGun;
        }
        public String getPriceUnit() {
            return priceUnit;
        }
        public String getSeq() {
            return seq;
        }
        public void setAmountGun(String amountGun) {
            this.amountGun = amountGun;
        }
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }
        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }
        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }
        public void setGasId(String gasId) {
            this.gasId = gasId;
        }
        public void setGasName(String gasName) {
            this.gasName = gasName;
        }
        public void setGroupOilPrice(String groupOilPrice) {
            this.groupOilPrice = groupOilPrice;
        }
        public void setGunNo(String gunNo) {
            this.gunNo = gunNo;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setLitre(String litre) {
            this.litre = litre;
        }
        public void setMakeupPrice(String makeupPrice) {
            this.makeupPrice = makeupPrice;
        }
        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
        public void setModifyUserId(String modifyUserId) {
            this.modifyUserId = modifyUserId;
        }
        public void setOilName(String oilName) {
            this.oilName = oilName;
        }
        public void setOilNo(String oilNo) {
            this.oilNo = oilNo;
        }
        public void setOilPrice(String oilPrice) {
            this.oilPrice = oilPrice;
        }
        public void setOilProductName(String oilProductName) {
            this.oilProductName = oilProductName;
        }
        public void setOilType(String oilType) {
            this.oilType = oilType;
        }
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }
        public void setOuterOrderId(String outerOrderId) {
            this.outerOrderId = outerOrderId;
        }
        public void setPaySn(String paySn) {
            this.paySn = paySn;
        }
        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public void setPriceGun(String priceGun) {
            this.priceGun = priceGun;
        }
        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }
        public void setSeq(String seq) {
            this.seq = seq;
        }
    }
}
