/*
 * Adds no methods, so its contract is exactly BaseView's.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PlainView extends BaseView {
}
