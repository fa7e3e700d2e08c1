/*
 * Base activity for this app's screens, adding shared title-bar behaviour and a status-driven
 * redirect to login. onCreate marks the splash screen in AppStatusManager and makes the back icon
 * finish the activity. Title and right-slot helpers look views up by id and do nothing if the
 * layout does not have them. The right slot shows either an image or a text, never both.
 */
package com.weldadex.logisticsbase.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.AppStatusManager;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.util.Logger;

import app.resources.ViewIds;

public abstract class MBaseActivity<P extends BasePresenter> extends com.valsavan.base.MBaseActivity<P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen sets the app status to 2 before the base onCreate runs.
        Logger.debug("getAppStatus::"+ AppStatusManager.getInstance().getAppStatus()+"..."+this.getClass().getSimpleName());
        if("SplashActivity".equals(this.getClass().getSimpleName())){
            AppStatusManager.getInstance().setAppStatus(2);
        }
        super.onCreate(savedInstanceState);
        // The back view is looked up after super.onCreate and skipped when the layout has no such
        // view.
        ImageView imgbtnBack = (ImageView) findViewById(ViewIds.imgbtnBack);
        if (imgbtnBack != null) {
            imgbtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTitle(String title) {
        TextView tvTitle = (TextView) findViewById(ViewIds.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean restartApp() {
        // A status of -1 sends any screen other than splash and login to the login route with
        // key_home_action 1, after setting the status to 0. It returns true for every -1 status,
        // including on splash and login, and false otherwise.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            if (!"SplashActivity".equals(this.getClass().getSimpleName()) &&
                    !"LoginActivity".equals(this.getClass().getSimpleName())) { // 不是开屏页或登录页时跳转登录
                Logger.debug("getAppStatus::main");
                AppStatusManager.getInstance().setAppStatus(0);
                ARouter.getInstance().build("/logis_app/LoginActivity")
                        .withInt("key_home_action",1)
                        .navigation();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    /**
     * Showing the image hides the right text, so only one right-side control is visible.
     */
    public void setRightBitmap(Bitmap map) {
        ImageView imgbtnRight = (ImageView) findViewById(ViewIds.imgbtnRight);
        if (imgbtnRight != null) {
            imgbtnRight.setVisibility(View.VISIBLE);
            imgbtnRight.setImageBitmap(map);
        }
        TextView tvRight = (TextView) findViewById(ViewIds.tvRight);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
    }

    public void setRightBitmap(int resId) {
        setRightBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Showing the text hides the right image, the reverse of setRightBitmap.
     */
    public void setRightText(String str) {
        TextView tvRight = (TextView) findViewById(ViewIds.tvRight);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(str);
        }
        ImageView imgbtnRight = (ImageView) findViewById(ViewIds.imgbtnRight);
        if (imgbtnRight != null) {
            imgbtnRight.setVisibility(View.GONE);
        }
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void hideBack() {
        ImageView imgbtnBack = (ImageView) findViewById(ViewIds.imgbtnBack);
        if (imgbtnBack != null) {
            imgbtnBack.setVisibility(View.GONE);
        }
    }
}
