/*
 * Declares a presenter for a BasicView screen that adds nothing beyond BasePresenter.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.BasicView;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<BasicView, BaseActivity> {
}
