/*
 * Fills the two routed fields of DriverAuthActivity from its launch intent when ARouter injects
 * it: the parcelable under "loginVo" and the boolean under "isMe".
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.LoginVo;

public class DriverAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverAuthActivity substitute = (DriverAuthActivity)target;
    substitute.loginVo = (LoginVo) substitute.getIntent().getParcelableExtra("loginVo");
    // Without an "isMe" extra the field keeps its current value, which is false for a freshly
    // created activity.
    substitute.isMe = substitute.getIntent().getBooleanExtra("isMe", substitute.isMe);
  }
}
