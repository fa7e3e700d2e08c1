/*
 * Shows the driver agreement in a WebView, loaded as an HTML page bundled in the app's assets,
 * with the shared title set and the filter icon hidden. There is no presenter and no data load.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;

@Route(path = "/logis_app/UserAgreementActivity") public class UserAgreementActivity extends MBaseActivity {

  @BindView(R.id.web_view) WebView webView;

  @Override public void initPresenter() {

  }

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle(R.string.string_389);
    findViewById(R.id.iv_filter).setVisibility(View.GONE);
    // The android_asset URL reads from the packaged assets, so no network is needed. The file must
    // exist under assets/agreement.
    webView.loadUrl("file:///android_asset/agreement/driver_agreement.html");
  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_user_agreement;
  }
}
