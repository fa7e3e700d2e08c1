/*
 * Order intake by QR code: a single button opens the zxing capture screen for a result, tagged
 * with SCAN_REQUEST_CODE. A returned non-empty SCAN_RESULT string is passed to
 * OrderDetailPresenter.getDetail. The presenter's getDetailSuccess callback then opens the
 * receive-order screen with the fetched detail. A missing or empty scan result shows a toast
 * instead.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.OrderDetailPresenter;
import com.weldadex.logisticsdriver.view.OrderReceiveView;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseMvpFragment;

public class ScanOrderFragment extends BaseMvpFragment<OrderDetailPresenter> implements OrderReceiveView {

    public static ScanOrderFragment newInstance(Bundle bundle) {
        ScanOrderFragment fragment = new ScanOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_order, container, false);
        // The button is wired by hand here because this fragment has no Butter Knife bindings.
        view.findViewById(R.id.btn_scan).setOnClickListener(v -> scan());
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new OrderDetailPresenter();
        presenter.attachView(this, activity);
    }

    @Override
    public void recOrderSuccess(OrderListDetailVo result) {

    }

    @Override
    public void getDetailSuccess(OrderDetailVo result) {
        // The fetched detail travels to the receive-order screen as the parcelable extra
        // "orderDetailVo".
        ARouter.getInstance().build("/logis_app/RecOrderActivity").withParcelable("orderDetailVo", result).navigation();

    }

    public void scan() {
        // 扫一扫
        ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity, AppConstants.SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled scan or any other request code is ignored
        // without a message.
        if (requestCode == AppConstants.SCAN_REQUEST_CODE && resultCode == -1) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                String result = bundle.getString("SCAN_RESULT");
                // An absent or empty scan string gives the same toast as a result with no extras
                // at all.
                if (!TextUtils.isEmpty(result)) {
                    // 获取订单详情
                    presenter.getDetail(result);
                } else {
                    showToast(R.string.qr_no_content);
                }
            } else {
                showToast(R.string.qr_no_content);
            }
        }
    }
}
