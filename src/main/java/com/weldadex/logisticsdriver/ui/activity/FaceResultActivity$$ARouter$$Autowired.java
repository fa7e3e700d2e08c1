/*
 * Copies five intent extras into FaceResultActivity's fields when ARouter injects it: two
 * booleans, a string and two parcelable order objects.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceResultActivity substitute = (FaceResultActivity)target;
    // The boolean reads pass the field's current value as the default. A missing "success" or
    // "home" extra therefore leaves the field unchanged, which is false on a new activity.
    substitute.success = substitute.getIntent().getBooleanExtra("success", substitute.success);
    // A missing string or parcelable extra gives null. initView handles a null result; exitPage
    // forwards null order objects unchanged.
    substitute.result = substitute.getIntent().getStringExtra("result");
    substitute.home = substitute.getIntent().getBooleanExtra("home", substitute.home);
    substitute.orderListBean = substitute.getIntent().getParcelableExtra("orderListBean");
    substitute.orderListDetailVo = substitute.getIntent().getParcelableExtra("orderListDetailVo");
  }
}
