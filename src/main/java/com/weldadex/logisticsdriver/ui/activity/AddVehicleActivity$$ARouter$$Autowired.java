/*
 * Copies the "type" and "truckId" string extras from the launching Intent into an
 * AddVehicleActivity's fields when ARouter injection runs.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddVehicleActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddVehicleActivity substitute = (AddVehicleActivity)target;
    // A missing extra leaves the field null, which the activity treats as add mode.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
  }
}
