/*
 * Keeps link navigation inside the privacy WebView and ties the shared loading dialog to page
 * loads: each followed link shows it again, and each finished page dismisses it.
 */
package com.telvozo.videolive00.Activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PrivacyWebViewClient
        extends WebViewClient {
    public final ProgressDialog progressDialog;

    public PrivacyWebViewClient(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        progressDialog.show();
        view.loadUrl(url);
        // Returning true tells the WebView not to handle the URL itself, since loadUrl above has
        // already started it.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
    }
}
