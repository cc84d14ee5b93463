/*
 * Shows the privacy page from AppConfig.privacyUrl in a WebView with JavaScript on, behind a
 * non-cancelable loading dialog that PrivacyWebViewClient dismisses when a page finishes.
 */
package com.telvozo.videolive00.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telvozo.videolive00.R;

import config.AppConfig;

import base.BaseActivity;

public class GAR_WebPrivacy extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_activity_web_privacy);
        final ProgressDialog progressDialog = ProgressDialog.show(GAR_WebPrivacy.this, "Loading", "Please wait...", true);
        progressDialog.setCancelable(false);
        webView = findViewById(R.id.WebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits wide pages to the screen width instead of
        // opening them zoomed in.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new PrivacyWebViewClient(progressDialog));
        webView.loadUrl(AppConfig.privacyUrl);
    }
}
