/*
 * Fills CameraActivity's savePath field from the launching intent's "savePath" string extra when
 * ARouter injects into the activity.
 */
package com.cjt2325.cameralibrary;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CameraActivity; any other type throws ClassCastException.
    CameraActivity substitute = (CameraActivity)target;
    substitute.savePath = substitute.getIntent().getStringExtra("savePath");
  }
}
