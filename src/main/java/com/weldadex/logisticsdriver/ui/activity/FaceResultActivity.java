/*
 * Shows the outcome of a face check: either a success panel or a failure panel, plus an optional
 * result message. The auth button returns RESULT_OK to the caller and closes the screen. Both the
 * hardware back key and the title bar's back button go through exitPage. Unless home is set,
 * exitPage opens the loading screen with the two order objects and type 0, then posts event type
 * 8209. It always finishes the activity.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.view.BasicView;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.systembar.StatusBarUtil;

import app.event.MessageTypeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸识别结果
 */
@Route(path = "/logis_app/FaceResultActivity")
public class FaceResultActivity extends MBaseActivity<EmptyPresenter> implements BasicView {

    /**
     * Chooses which of the two panels is visible. Exactly one of them is shown.
     */
    @Autowired(name = "success")
    boolean success;

    @Autowired(name = "result")
    String result;

    /**
     * When true, leaving the screen only closes it. When false, exitPage also routes to the
     * loading screen and posts the event.
     */
    @Autowired(name = "home")
    boolean home;

    /**
     * This object and orderListDetailVo are not read here. They are only forwarded to the loading
     * screen.
     */
    @Autowired(name = "orderListBean")
    OrderListVo.ListBean orderListBean;

    @Autowired(name = "orderListDetailVo")
    OrderListDetailVo orderListDetailVo;


    @BindView(R.id.llSuccess)
    LinearLayout llSuccess;

    @BindView(R.id.llFailure)
    LinearLayout llFailure;

    @BindView(R.id.tvResult)
    TextView tvResult;

    @Override
    public void initPresenter() {
        mPresenter = new EmptyPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_face_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.face_result_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        if (success) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so an absent result extra hides the
        // text view.
        if (!TextUtils.isEmpty(result)) {
            tvResult.setText(result);
        } else {
            tvResult.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tvAuth)
    public void onAuthClick(View view) {
        // RESULT_OK is set only here. Leaving through exitPage sets no result, so the caller sees
        // the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling can't close the screen
        // without running exitPage's routing.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exitPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button id comes from the OCR library's resources. setOnClickListener replaces any
        // earlier listener, so repeated resumes still leave a single handler that runs exitPage.
        findViewById(com.baidu.ocr.ui.R.id.imgbtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }

    private void exitPage() {
        if (!home) {
            // Navigation starts before the event is posted and before finish, so the loading
            // screen is launched while this activity still exists.
            ARouter.getInstance().build("/logis_app/LoadingActivity")
                    .withParcelable("orderListVo", orderListBean)
                    .withParcelable("orderListDetailVo", orderListDetailVo)
                    .withInt("type", 0)
                    .navigation();

            EventBus.getDefault().post(new MessageTypeEvent<>(8209, null));
        }

        // This runs in both branches. With home true, leaving only closes the screen.
        finish();
    }
}
