/*
 * Copies the launching Intent's waybillId and waitUpload extras into the ModifyWayBillActivity
 * passed to inject.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyWayBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyWayBillActivity substitute = (ModifyWayBillActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    // The field's current value is the fallback, so a missing extra leaves waitUpload at false
    // unless it was set earlier.
    substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
  }
}
