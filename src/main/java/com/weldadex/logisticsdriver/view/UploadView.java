/*
 * View contract receiving an uploaded UploadVo list without a role, plus a data-free loadSuccess.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface UploadView extends BaseView {
    void uploadPicSuccess(List<UploadVo> uploadVos);
    void loadSuccess();
}
