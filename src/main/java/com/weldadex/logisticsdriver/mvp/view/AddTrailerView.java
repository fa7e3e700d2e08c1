package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.logisticsdriver.view.PhotoUploadView;
import com.weldadex.network.vo.TrailerDetailVo;

/**
 * Trailer add, modify and detail screen callbacks; uploads report with the photo slot's request
 * code.
 */
public interface AddTrailerView extends PhotoUploadView {
    //添加或修改挂车
    void addSuccess();
    //获取挂车详情
    void getDetailSuccess(TrailerDetailVo trailerDetailVo);
    //根据车牌号获取挂车详情
    void getDetailByTruckNoSuccess(TrailerDetailVo trailerDetailVo);
}
