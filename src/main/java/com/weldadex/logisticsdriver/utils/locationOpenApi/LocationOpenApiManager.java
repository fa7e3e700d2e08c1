/*
 * Holds placeholder credential constants, the Activity passed to init, and a Disposable in static
 * fields shared by every caller. init only stores the activity. The reload, load, start, stop and
 * release methods take order or location parameters, but their bodies are empty.
 */
package com.weldadex.logisticsdriver.utils.locationOpenApi;

import android.app.Activity;

import com.weldadex.network.vo.OrderListDetailVo;

import io.reactivex.disposables.Disposable;

public class LocationOpenApiManager {
    private final static String APP_SECURITY = "YOUR_APP_SECURITY";
    private final static String APP_ID = "YOUR_APP_ID";
    private final static String ENTERPRISE_SENDER_CODE = "YOUR_ENTERPRISE_SENDER_CODE";
    /**
     * A static reference to an Activity, replaced on each init call. release does not clear it.
     */
    private static Activity mActivity;
    private static Disposable disposableSend;

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static void release() {
    }

    public static void reStart(OrderListDetailVo orderListDetailVo) {
    }

    public static void load(int locationType, LocationParams locationParams) {

    }

    private static void start(int locationType, LocationParams locationParams) {

    }

    public static void stop(LocationParams locationParams) {
    }

    interface OnStopResultListener {
    }
}
