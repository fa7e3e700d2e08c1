/*
 * View contract for a waybill: receiving OrderListDetailVo, a data-free modify result, and
 * uploaded pictures tagged with an int type.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface WayBillView extends BaseView {
    void getWayBillDetailSuccess(OrderListDetailVo orderListDetailVo);
    void modifySuccess();
    void uploadPicSuccess(List<UploadVo> uploadVos, int type);
}
