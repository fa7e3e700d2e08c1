/*
 * Fills PayeeAgreementActivity's idCard from the launching intent's "idCard" string extra. A
 * missing extra leaves it null, and the activity then loads the document without an id card.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayeeAgreementActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayeeAgreementActivity substitute = (PayeeAgreementActivity)target;
    substitute.idCard = substitute.getIntent().getStringExtra("idCard");
  }
}
