/*
 * Fills RecOrderActivity's orderDetail from the launching intent's "orderDetailVo" parcelable
 * extra, cast to OrderDetailVo. A missing extra leaves it null, and getDetailSuccess then fills
 * nothing.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderDetailVo;

public class RecOrderActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecOrderActivity substitute = (RecOrderActivity)target;
    substitute.orderDetail = (OrderDetailVo)substitute.getIntent().getParcelableExtra("orderDetailVo");
  }
}
