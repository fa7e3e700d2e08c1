/*
 * Mutable request bean for taking an order: the order id, a dispatch amount and a list of
 * per-waybill entries naming a driver, a truck and an amount. All values are Strings or a list,
 * each with a plain getter and setter.
 */
package com.weldadex.network.paramvo;

import java.util.List;

public class RecOrderParamVo {

    private String orderId;
    private String dispatchAmount;
    /**
     * The list reference is stored as given and stays null until set; nothing here checks that the
     * waybill amounts add up to dispatchAmount.
     */
    private List<WayBillList> wayBillList;

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<WayBillList> getWayBillList() {
        return wayBillList;
    }

    public void setDispatchAmount(String dispatchAmount) {
        this.dispatchAmount = dispatchAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWayBillList(List<WayBillList> wayBillList) {
        this.wayBillList = wayBillList;
    }

    /**
     * Static nested class, so entries can be built without an outer instance; each holds one
     * driver id, truck id and amount.
     */
    public static class WayBillList {

        private String driverId;
        private String truckId;
        private String waybillAmount;

        public String getDriverId() {
            return driverId;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getWaybillAmount() {
            return waybillAmount;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setWaybillAmount(String waybillAmount) {
            this.waybillAmount = waybillAmount;
        }
    }
}
