package com.weldadex.logisticsdriver.presenter;

import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

import com.weldadex.logisticsdriver.view.BasePayeeView;

/**
 * Presenter for BasePayeeView; it adds nothing to BasePresenter.
 */
public class BasePayeePresenter extends BasePresenter<BasePayeeView, BaseActivity> {
}
