package com.weldadex.logisticsdriver.presenter;

import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

import com.weldadex.logisticsdriver.view.SimpleView;

/**
 * Presenter for SimpleView; it adds nothing to BasePresenter.
 */
public class BasePayeePresenter extends BasePresenter<SimpleView, BaseActivity> {
}
