/*
 * View contract for a vehicle list: success with VehicleVo, plus failure and deletion methods that
 * carry no data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseView;

public interface VehicleListView extends BaseView {
    void getVehicleSuccess(VehicleVo vehicleVo);
    void getVehicleFailure();
    void delSuccess();
}
