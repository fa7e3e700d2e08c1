package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * A screen with photo slots that CompressCallback uploads to; code tells which slot.
 */
public interface PhotoUploadView extends BaseView {
    /**
     * uploadVos holds the upload results for the slot named by code.
     */
    void uploadPicSuccess(List<UploadVo> uploadVos, int code);
}
