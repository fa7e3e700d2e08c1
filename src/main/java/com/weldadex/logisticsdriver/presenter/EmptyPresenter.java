package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.mvp.view.EmptyView;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<EmptyView, BaseActivity> {
}
