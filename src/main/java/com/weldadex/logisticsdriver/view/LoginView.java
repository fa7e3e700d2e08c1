/*
 * View contract receiving a LoginVo after login and a VersionVo from a version check, through
 * separate methods.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(LoginVo loginVo);
    void getVersionSuccess(VersionVo versionVo);
}
