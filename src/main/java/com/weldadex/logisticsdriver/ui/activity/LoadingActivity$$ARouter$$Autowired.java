/*
 * Fills a LoadingActivity's routed fields from the Intent that started it. The two order objects
 * are read as Parcelable extras under "orderListVo" and "orderListDetailVo". A
 * SerializationService is also fetched from ARouter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;

public class LoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      LoadingActivity substitute = (LoadingActivity)target;
      substitute.orderListItem = (OrderListVo.ListBean)substitute.getIntent().getParcelableExtra("orderListVo");
      substitute.orderListDetail = (OrderListDetailVo)substitute.getIntent().getParcelableExtra("orderListDetailVo");
      // If the Intent has no "type" extra, loadingType keeps its current value, which is 0 unless
      // set earlier, and initView treats 0 as loading.
      substitute.loadingType = substitute.getIntent().getIntExtra("type", substitute.loadingType);
  }
}
