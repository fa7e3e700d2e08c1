/*
 * Fills the activity's idCard field from the launching Intent's "idCard" string extra whenever
 * ARouter injection runs for a PayeeAgreementListActivity target.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayeeAgreementListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayeeAgreementListActivity substitute = (PayeeAgreementListActivity)target;
    // The field is null when the launcher did not supply this extra.
    substitute.idCard = substitute.getIntent().getStringExtra("idCard");
  }
}
