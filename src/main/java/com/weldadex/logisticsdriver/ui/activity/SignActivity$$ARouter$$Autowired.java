/*
 * Copies four extras into SignActivity: two Parcelable order objects under orderListVo and
 * orderListDetailVo, and the strings name and idCode into driverName and idCode. Each missing
 * extra leaves its field null. SignActivity uses those nulls to choose between its two sign calls
 * and its two exits after signing.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.orderListVo = (OrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderListVo");
    substitute.orderListDetailVo = (OrderListDetailVo) substitute.getIntent().getParcelableExtra("orderListDetailVo");
    substitute.driverName = substitute.getIntent().getStringExtra("name");
    substitute.idCode = substitute.getIntent().getStringExtra("idCode");
  }
}
