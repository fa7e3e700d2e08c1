/*
 * Shows a local PDF in a WebView by loading the bundled pdf.js viewer page from the app assets,
 * with the file path as its file query parameter. A progress bar fills as the page loads and is
 * hidden at 100. newInstance attaches the caller's bundle, and initData reads its "pdfUrl"
 * argument. initViews configures the WebView and starts the load only if initData has already set
 * pdfUrl. onDestroy blanks the WebView, detaches it and destroys it.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valsavan.base.BaseFragment;

public class ShowPdfJsFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbPdf)
    ProgressBar pbPdf;

    /**
     * 新建一个Fragment实例
     *
     * @return ShowPdfJsFragment
     */
    public static ShowPdfJsFragment newInstance(Bundle bundle) {
        ShowPdfJsFragment fragment = new ShowPdfJsFragment();
        // With a null bundle the fragment has no arguments, so pdfUrl stays null and initViews
        // loads nothing.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the base
        // fragment decides where the view goes.
        View rootView = inflater.inflate(R.layout.fragment_show_pdf_js, container, false);
        return rootView;
    }

    public void initPresenter() {

    }

    private WebSettings settings;

    @Override
    protected void initViews() {
        // WebChromeClient reports progress from 0 to 100, so a max of 100 maps it to the bar
        // directly.
        pbPdf.setMax(100);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings = webview.getSettings();
        settings.setAllowFileAccessFromFileURLs(true);//解决部分浏览器支持不了跨域问题
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);//启用JS
        settings.setAllowFileAccess(true);//启用文件访问
        settings.setSupportZoom(true);//是否支持可以缩放
        settings.setBuiltInZoomControls(true);//是否显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页内容的宽度是否可大于WebView控件的宽度
        settings.setTextZoom(100);//以相应的百分比设置渲染的文本的首选字体大小。默认值为100，必须是正数
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && !url.regionMatches(true, 0, "file:", 0, 5)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbPdf.setProgress(newProgress);
                // The bar is hidden at 100, and nothing here shows it again for later page loads.
                if (newProgress == 100) {
                    pbPdf.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (pdfUrl != null) {
            webview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=file://" + pdfUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Loading an empty page and clearing history come before detaching and destroy().
            // Nulling the field makes a repeated onDestroy skip this block.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        //获取传递过来的参数
        if (getArguments() != null) {
            // Reads the "pdfUrl" key. If the key is absent, pdfUrl is null and no load is started.
            pdfUrl = getArguments().getString("pdfUrl");
        }
    }

    private String pdfUrl;
}
