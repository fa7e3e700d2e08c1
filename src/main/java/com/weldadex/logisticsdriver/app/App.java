/*
 * Sets up process-wide services when the driver app's Application starts: multidex support first,
 * then the picture-server config, xUtils, the skin inflaters, Baidu OCR with its camera helper,
 * and the Tencent X5 web engine. The OCR token request is asynchronous. Its success is recorded in
 * SessionManager, so later code can check that flag instead of assuming the token is ready.
 * onTerminate releases the camera helper and unregisters from EventBus before the base class runs
 * its own teardown.
 */
package com.weldadex.logisticsdriver.app;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.tencent.smtt.sdk.QbSdk;

import skin.support.SkinCompatManager;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.Slog;

import logistics.driver.data.config.PicServerConfig;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;

public class App extends com.weldadex.logisticsbase.app.App {

    public static boolean enabled = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install reads the context, so it runs after super.attachBaseContext has
        // attached it. It also runs before onCreate, so classes held in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The base App initialises first; com.valsavan.base.app.App.instance, read below, is used
        // after this call.
        super.onCreate();
        PicServerConfig.init();
        x.Ext.init(this);
        // Turns off the skin library's debug logging for the whole process.
        Slog.DEBUG = false;
        // Each inflater lets the skin manager restyle one family of widgets: AppCompat, Material,
        // ConstraintLayout and CardView. They are all registered in the chain before loadSkin is
        // called.
        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinMaterialViewInflater())
                .addInflater(new SkinConstraintViewInflater())
                .addInflater(new SkinCardViewInflater())
                .setSkinStatusBarColorEnable(true)
                .loadSkin();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SkinCompatManager.getInstance().restoreDefaultTheme();
        // Only a successful token fetch sets the session flag. On error the exception is just
        // printed and the flag keeps its previous value.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                SessionManager.getInstance().setHasGotOcrToken(true);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
        com.valsavan.base.app.App instance = com.valsavan.base.app.App.instance;
        // The camera helper is initialised with the license held by the OCR singleton of the base
        // App instance. Its init errors go to an empty callback.
        CameraNativeHelper.init(instance, OCR.getInstance(instance).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {


                    }
                });

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i("app", " onViewInitFinished is " + isX5);
            }
        };
        // X5 setup runs with the callback above, which only logs the isX5 value once view
        // initialisation finishes.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        CameraNativeHelper.release();
        super.onTerminate();
    }
}
