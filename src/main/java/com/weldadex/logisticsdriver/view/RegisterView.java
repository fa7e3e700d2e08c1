/*
 * View contract for registration: a code-sent method with no data and one receiving LoginVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseView;

public interface RegisterView extends BaseView {
    void getCheckCodeSuccess();
    void registSuccess(LoginVo loginVo);
}
