/*
 * View contract for driver information results: a VehicleVo, an oil BalanceVo, licence expiry and
 * avatar as strings, and PayAccountInfo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseView;

/**
 * Each method takes a single result object or string and returns nothing, so implementers act only
 * through side effects.
 */
public interface DriverInfoView extends BaseView {
    //获取车辆信息
    void getVehicleSuccess(VehicleVo vehicleVo);
    //获取余额信息
    void getOilBalanceSuccess(BalanceVo balanceVo);
    //获取驾驶证过期时间
    void getDriverLicenseTimeSuccess(String message);
    //获取支付账户信息
    void getPayInfoSuccess(PayAccountInfo lianLianInfo);
    //获取头像
    void getAvatarSuccess(String message);
}
