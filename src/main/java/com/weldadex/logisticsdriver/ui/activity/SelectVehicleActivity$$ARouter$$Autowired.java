/*
 * Copies the string extra under the key vehicle into SelectVehicleActivity.vehicleNo. The key
 * differs from the field name, so callers must use vehicle; without it the field stays null and no
 * vehicle is preselected.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectVehicleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVehicleActivity substitute = (SelectVehicleActivity)target;
    substitute.vehicleNo = substitute.getIntent().getStringExtra("vehicle");
  }
}
