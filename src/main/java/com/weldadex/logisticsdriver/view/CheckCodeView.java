/*
 * Declares a code-sent method with no data and a verify method receiving mobile and msgId.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface CheckCodeView extends BaseView {
    void getCheckCodeSuccess();
    void verifyCheckCodeSuccess(String mobile, String msgId);
}
