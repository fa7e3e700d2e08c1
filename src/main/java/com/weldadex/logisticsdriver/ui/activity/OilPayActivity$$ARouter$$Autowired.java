/*
 * Copies the "oilOrderParamVo" Parcelable extra of the launching Intent into
 * OilPayActivity.orderParam. getParcelableExtra yields null when the extra is absent, and initView
 * checks for that.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OilPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OilPayActivity substitute = (OilPayActivity)target;
    substitute.orderParam = substitute.getIntent().getParcelableExtra("oilOrderParamVo");
  }
}
