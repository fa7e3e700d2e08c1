/*
 * Declares one method signalling a password was set, carrying no data.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PasswordView extends BaseView {
    void setPwdSuccess();
}
