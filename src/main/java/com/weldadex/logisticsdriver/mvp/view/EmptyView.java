package com.weldadex.logisticsdriver.mvp.view;

import com.valsavan.base.BaseView;

/**
 * The view of a screen that asks its presenter for nothing.
 */
public interface EmptyView extends BaseView {
}
