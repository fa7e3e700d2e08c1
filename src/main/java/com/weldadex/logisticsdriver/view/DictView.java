/*
 * Declares one method that receives the loaded types as a list of DictVo objects.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.DictVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface DictView extends BaseView {
    void getTypesSuccess(List<DictVo> dictVoList);
}
