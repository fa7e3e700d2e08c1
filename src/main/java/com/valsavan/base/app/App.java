package com.valsavan.base.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base application: keeps the process-wide instance and starts the router.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }
}
