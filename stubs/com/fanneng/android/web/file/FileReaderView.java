// Stand-in for FileReaderView (not served by the package registry): only the members this app calls.
// Shows a local PDF with the bundled pdf.js viewer (assets pdfjs/) in a WebView, set up as ShowPdfJsFragment does.
package com.fanneng.android.web.file;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class FileReaderView extends FrameLayout {

    private WebView webView;

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the PDF file at path (a local file path). */
    public void show(String path) {
        if (webView != null) {
            webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=file://" + path);
        }
    }

    /** Blanks the view and releases its WebView. */
    public void stop() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
