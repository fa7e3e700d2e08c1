/*
 * View contract for vehicle details, built on PhotoUploadView rather than directly on BaseView,
 * receiving VehicleDetailVo from two separate lookups.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Implementers must also supply every PhotoUploadView method, since this interface inherits them
 * all.
 */
public interface VehicleDetailView extends PhotoUploadView {
    //获取车辆详情
    void getDetailSuccess(VehicleDetailVo vehicleDetailVo);
    //上传图片
    void uploadPicSuccess(List<UploadVo> uploadVos, int role);
    //添加车辆
    void addSuccess();
    //根据车牌号获取详情
    void getDetailByTruckNoSuccess(VehicleDetailVo vehicleDetailVo);
}
