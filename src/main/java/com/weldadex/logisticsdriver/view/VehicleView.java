/*
 * Declares one method receiving VehicleVo, the same signature VehicleListView declares.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseView;

public interface VehicleView extends BaseView {
    void getVehicleSuccess(VehicleVo vehicleVo);
}
