/*
 * Requests foreground location and, on Android 10 and later, background location through
 * AndPermission, and reports to a listener. The background request is chained to run only after
 * fine and coarse access are granted. On a denial with shouldConfirm false, the listener still
 * receives true. On a denial with shouldConfirm true, the user sees either a toast or a
 * non-cancelable dialog that opens app settings, and the listener is not called.
 */
package com.weldadex.logisticsdriver.utils.locationOpenApi;

import com.weldadex.logisticsdriver.R;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

public class LocationPermission {

   /**
    * In this class onResult is only ever called with true, so a denial never reaches the listener
    * as false.
    */
   public interface OnLocationPermissionResultListener {
        void onResult(Boolean hasPremission);
    }

    /**
     * The dialog is built on the foreground activity from ActivityTracker, while strings, the
     * package name and startActivity come from context.
     */
    private void createDialog(BaseActivity context) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder.setTitle(context.getResources().getString(R.string.upload_avatar_fail))
                .setMessage("需要定位权限，请在权限管理页面设置定位权限为始终允许")
                .setLineShow(true).setPositive("去设置", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            Intent intent = new Intent();
            // This action string is Settings.ACTION_APPLICATION_DETAILS_SETTINGS. With the data
            // "package:" plus this app's package name, it opens the app's own permission and
            // details page.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        }).setNegative(context.getResources().getString(R.string.capital_type_w), (dialogInterface, i) -> dialogInterface.dismiss());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by back or by an outside touch, so the user must press
        // one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void requestLocationPermission(BaseActivity context, boolean shouldConfirm, OnLocationPermissionResultListener listener) {
        // From API 29 background location is a separate permission, and the system grants it only
        // together with foreground access, so the request is done in two steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AndPermission.with(context).runtime()
                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .onGranted(grantedPermissions -> {
                        // Runs only after fine and coarse location were granted. Denying
                        // background access here goes to the branch below, not to the outer
                        // onDenied.
                        AndPermission.with(context).runtime()
                                .permission("android.permission.ACCESS_BACKGROUND_LOCATION")
                                .onGranted(permissions -> {
                                    listener.onResult(true);
                                })
                                .onDenied(permissions1 -> {
                                    // shouldConfirm false treats a refused background permission
                                    // as success, so the caller proceeds with foreground access
                                    // only.
                                    if (shouldConfirm) {
                                        // A rationale flag of true means the permission can still
                                        // be asked for again, so only a toast is shown. A flag of
                                        // false after a denial usually means asking is blocked, so
                                        // the dialog points the user to settings.
                                        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                            ToastUtils.showShortlToast(context.getResources().getString(R.string.location_permission_needed));
                                        } else {
                                            createDialog(context);
                                        }
                                    } else {
                                        listener.onResult(true);
                                    }
                                }).start();

                    })
                    .onDenied(permissions -> {
                        if (shouldConfirm) {
                            // A toast is shown only if both permissions return true. If either
                            // returns false, the settings dialog is shown instead.
                            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.ACCESS_FINE_LOCATION")
                                    && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                                ToastUtils.showShortlToast(context.getResources().getString(R.string.location_permission_needed));
                            } else {
                                createDialog(context);
                            }
                        } else {
                            listener.onResult(true);
                        }
                    }).start();
        } else {
            // Below API 29 there is no separate background permission, so a single grant of fine
            // and coarse access reports true directly.
            AndPermission.with(context).runtime()
                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .onGranted(permissions -> listener.onResult(true))
                    .onDenied(permissions -> {
                        if (shouldConfirm) {
                            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.ACCESS_FINE_LOCATION")
                                    && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                                ToastUtils.showShortlToast(context.getResources().getString(R.string.location_permission_needed));
                            } else {
                                createDialog(context);
                            }
                        } else {
                            listener.onResult(true);
                        }
                    }).start();
        }
    }
}
