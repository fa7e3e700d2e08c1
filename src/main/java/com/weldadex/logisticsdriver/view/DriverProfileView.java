/*
 * View contract for a driver profile: receiving DriverDetailVo, uploaded pictures, a submit
 * message, an avatar string, and a missing-vehicle notice.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * uploadPicSuccess receives an int role beside the upload list, and vehicleIsNull is the only
 * method taking no arguments.
 */
public interface DriverProfileView extends BaseView {
    //获取用户资料
    void getDriverDetailSuccess(DriverDetailVo driverDetailVo);
    //上传图片
    void uploadPicSuccess(List<UploadVo> uploadVos, int role);
    //提交
    void submitSuccess(String message);
    //车辆为空
    void vehicleIsNull();
    //获取头像
    void getAvatarSuccess(String message);
}
