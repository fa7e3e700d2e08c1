/*
 * Reads the "setDefault" and "payeeVos" intent extras into the matching fields of the
 * AddPayeeActivity passed to inject, after first fetching a SerializationService from ARouter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddPayeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPayeeActivity substitute = (AddPayeeActivity)target;
    // The activity's current isDefault value is the fallback when the intent carries no
    // "setDefault" extra.
    substitute.isDefault = substitute.getIntent().getBooleanExtra("setDefault", substitute.isDefault);
    substitute.payeeVos = (ArrayList) substitute.getIntent().getSerializableExtra("payeeVos");
  }
}
