/*
 * Injects EvaluateActivity's orderListVo field from the "orderListVo" parcelable extra of the
 * intent that launched it.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateActivity substitute = (EvaluateActivity)target;
    // getParcelableExtra returns null when the extra is absent, and EvaluateActivity.initView
    // reads this field without a null check.
    substitute.orderListVo = substitute.getIntent().getParcelableExtra("orderListVo");
  }
}
