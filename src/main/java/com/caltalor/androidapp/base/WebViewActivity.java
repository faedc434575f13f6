/*
 * Built on BaseActivity's hooks: setLayout supplies the layout, and initViews reads the intent
 * extras into the title bar and the page.
 */
package com.caltalor.androidapp.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltalor.androidapp.R;

/**
 * Shows a web page: the extra "title" in the title bar, and the page of the extra "web" when there
 * is one. Links open inside the page.
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initViews() {
        titleView.setTitle(getIntent().getStringExtra("title"), isNightMode);
        webView = findViewById(R.id.web_view);
        // Without a WebViewClient a tapped link is handed to another app; with a plain client the
        // WebView loads the link itself.
        webView.setWebViewClient(new WebViewClient());
        String web = getIntent().getStringExtra("web");
        if (web != null) webView.loadUrl(web);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and closes the screen only when no earlier
        // page is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
