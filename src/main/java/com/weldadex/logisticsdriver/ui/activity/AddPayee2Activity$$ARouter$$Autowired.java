/*
 * Fills the two parcelable fields of AddPayee2Activity from its launch intent, using the keys
 * addPayeeVo and payeeVo.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.PayeeVo;

public class AddPayee2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPayee2Activity substitute = (AddPayee2Activity)target;
    // getParcelableExtra yields null for an absent key, so a caller may pass either object, both
    // or neither, and the activity checks each one for null.
    substitute.addPayeeVo = substitute.getIntent().getParcelableExtra("addPayeeVo");
    substitute.payeeVo = substitute.getIntent().getParcelableExtra("payeeVo");
  }
}
