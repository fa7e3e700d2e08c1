package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.TrailerDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Trailer add, modify and detail screen callbacks. The requestCode argument tells which photo slot
 * an upload belongs to.
 */
public interface AddTrailerView extends BaseView {
    //添加或修改挂车
    void addSuccess();
    //获取挂车详情
    void getDetailSuccess(TrailerDetailVo trailerDetailVo);
    //根据车牌号获取挂车详情
    void getDetailByTruckNoSuccess(TrailerDetailVo trailerDetailVo);
    //上传图片
    void uploadPicSuccess(List<UploadVo> uploadVos, int requestCode);
}
