/*
 * Fills RecOrderSuccessActivity's orderListDetailVo from the Parcelable intent extra stored under
 * the key orderListDetailVo. The caller must use that exact key, or the field stays null. The
 * target must be that activity, or the cast throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListDetailVo;

public class RecOrderSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecOrderSuccessActivity substitute = (RecOrderSuccessActivity)target;
    substitute.orderListDetailVo = (OrderListDetailVo) substitute.getIntent().getParcelableExtra("orderListDetailVo");
  }
}
