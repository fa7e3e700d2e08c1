/*
 * Application class that, after the base class has set itself up, starts the Umeng analytics SDK
 * for phones with no extra secret and with automatic page collection.
 */
package com.weldadex.logisticsbase.app;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valsavan.base.util.AppUtils;

public class App extends com.valsavan.base.app.App {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both branches turn SDK logging off.
        if (AppUtils.isApkInDebug(App.instance)) {
            UMConfigure.setLogEnabled(false);
        } else {
            UMConfigure.setLogEnabled(false);
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE
                , null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
