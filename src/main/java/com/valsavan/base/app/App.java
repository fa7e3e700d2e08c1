package com.valsavan.base.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base application: keeps the process-wide instance and starts the router.
 */
public class App extends Application {

    public static App instance;
    /** The application as a Context (the same object as instance). */
    public static android.content.Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the router starts. instance and context stay null until onCreate runs.
        instance = this;
        context = this;
        ARouter.init(this);
    }
}
