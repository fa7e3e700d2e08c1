/*
 * Copies the "waybillId" string extra of the intent that started OrderDetailActivity into that
 * activity's waybillId field whenever inject is called with the activity.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // getStringExtra yields null when the extra is absent, so waybillId is then null.
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
  }
}
