/*
 * View contract for oil selection: four methods receive lists of stations, types, numbers and
 * guns, and three report a single chosen item.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Each Sel method takes the element type of one list method: OilTypeVo, OilNumVo or OilGunVo.
 */
public interface OilSelectView extends BaseView {
    void getOilStationInfoSuccess(List<OilStationInfo> oilStationInfos);
    void getOilTypeSuccess(List<OilTypeVo> oilTypeVos);
    void getOilNumListSuccess(List<OilNumVo> oilNumVos);
    void getOilGunListSuccess(List<OilGunVo> oilGunVos);
    void oilTypeSel(OilTypeVo oilTypeVo);
    void oilNumSel(OilNumVo oilNumVo);
    void oilGunSel(OilGunVo oilGunVo);
}
