/*
 * Sets OilSelActivity's gasItem from the launching Intent's "oilListVo" parcelable extra when
 * inject is called with the activity. If that extra is absent, Android returns null, and the
 * activity then skips its station setup.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OilListVo;

public class OilSelActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OilSelActivity substitute = (OilSelActivity) target;
        substitute.gasItem = substitute.getIntent().getParcelableExtra("oilListVo");
        
    }
}
