/*
 * Declares nothing of its own, so implementers fulfil only BaseView.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface SimpleView extends BaseView {
}
