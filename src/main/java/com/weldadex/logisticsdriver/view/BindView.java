/*
 * View contract adding one method that receives a bind result message string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface BindView extends BaseView {
    void bindSuccess(String message);
}
