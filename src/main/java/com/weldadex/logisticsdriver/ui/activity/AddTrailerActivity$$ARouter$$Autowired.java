/*
 * Copies the "type", "trailerId" and "driverId" string extras from the launching intent of the
 * given AddTrailerActivity into its pageType, trailerId and driverId fields; the
 * SerializationService it looks up is not used by these string fields.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AddTrailerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTrailerActivity substitute = (AddTrailerActivity)target;
    substitute.pageType = substitute.getIntent().getStringExtra("type");
    substitute.trailerId = substitute.getIntent().getStringExtra("trailerId");
    substitute.driverId = substitute.getIntent().getStringExtra("driverId");
  }
}
