/*
 * Base activity that runs a fixed setup in onCreate and reports its lifecycle to ActivityTracker
 * in pairs: live from onCreate to onDestroy, visible from onStart to onStop, foreground from
 * onResume to onPause. The activity field points at this instance until onDestroy. getContentView
 * and reSizeContent read that field and the inflated layout, so they only work after
 * setContentView. Toasts are posted to the UI thread.
 */
package com.valsavan.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.ButterKnife;

import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Visible-frame bottom from the last layout pass that changed size; it starts at 0, so the
     * first pass with a nonzero frame adjusts.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    public Activity activity;

    @Override
    public void finish() {
        super.finish();
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame leaves out the area under the soft keyboard, so its bottom
        // moves up while the keyboard is shown.
        getContentView(activity).getWindowVisibleDisplayFrame(r);
        return (r.bottom);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // AppCompat routes its calls through this delegate, so the one from
        // SkinAppCompatDelegateImpl replaces the default.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public View getContentView(Activity activity) {
        // Root of the inflated layout, the first child of android.R.id.content; it is null before
        // setContentView runs.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        // When restartApp returns true, onCreate stops here, so no layout, tracking or init
        // callbacks run.
        if (restartApp()) {
            return;
        }

        // A launcher intent reaching an activity that is not the task root is finished at once, so
        // the existing task stays in front instead of gaining a second copy.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        activity = this;
        ActivityTracker.addLiveActivity(this);
        //初始化布局
        int layoutId = getLayoutId(savedInstanceState);
        setContentView(layoutId);
        //状态栏设置透明
        StatusBarUtil.setTranslucentStatus(this);
        //依赖注入
        ARouter.getInstance().inject(this);
        //注入ButterKnife
        ButterKnife.bind(this);
        //初始化数据
        initData(savedInstanceState);
        //初始化视图
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract boolean restartApp();

    /**
     * Runs last, after initData, so views can use the data it prepared.
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Subclasses may register with EventBus themselves; this unregisters only when they did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityTracker.removeLiveActivity(this);
        activity = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.removeForegroundActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.addForegroundActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityTracker.addVisibleActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityTracker.removeVisibleActivity(this);
    }

    /**
     * Call after setContentView. On each layout pass where the frame bottom changed, the root
     * height is set from it. With a root height of 1920 and a frame bottom of 1100, the difference
     * of 820 exceeds 1920/4 = 480, so the height becomes 1920 - 820 = 1100. With a bottom of 1850,
     * 70 is under 480 and the height stays 1920.
     */
    public void reSizeContent() {
        getContentView(activity).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        frameLayoutParams = (FrameLayout.LayoutParams)
                                getContentView(activity).getLayoutParams();
                        int usableHeightNow = computeUsableHeight();
                        if (usableHeightNow != usableHeightPrevious) {
                            int usableHeightSansKeyboard = getContentView(activity).getHeight();
                            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                            if (Math.abs(heightDifference) > (usableHeightSansKeyboard / 4)) {
                                frameLayoutParams.height = usableHeightSansKeyboard -
                                        heightDifference;
                            } else {
                                frameLayoutParams.height = usableHeightSansKeyboard;
                            }
                            getContentView(activity).requestLayout();
                            // requestLayout starts another pass, and recording the bottom here
                            // makes that pass and any later one with the same frame do nothing.
                            usableHeightPrevious = usableHeightNow;
                        }
                    }
                });
    }

    /**
     * 显示Toast
     */
    @Override
    public void showToast(final int resId) {
        // Any exception from the lookup, such as one for an unknown id, skips the toast.
        try {
            final String msg = this.getResources().getString(resId);
            // Posting to the UI thread lets callers on any thread use this method.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtils.showShortlToast(msg);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 显示Toast
     */
    @Override
    public void showToast(final String s) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtils.showShortlToast(s);
            }
        });
    }
}
