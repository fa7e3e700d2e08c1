/*
 * Copies the launch intent's extras into SelectTrailerActivity's @Autowired fields when inject is
 * called with that activity. The trailerNo, truckId and truckNo fields become null if their extra
 * is missing. byDriver passes its current value as the default, so it only changes when the extra
 * is present.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectTrailerActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException if inject is called with any other kind of object.
    SelectTrailerActivity substitute = (SelectTrailerActivity)target;
    substitute.trailerNo = substitute.getIntent().getStringExtra("trailerNo");
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    substitute.truckNo = substitute.getIntent().getStringExtra("truckNo");
    // Example: with no "byDriver" extra the field keeps its prior value, false by default, which
    // makes loadTrailers use the general list.
    substitute.byDriver = substitute.getIntent().getBooleanExtra("byDriver", substitute.byDriver);
  }
}
