package com.telvozo.videolive00.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.telvozo.videolive00.R;

import base.BaseActivity;

import config.PrefsHolder;

/**
 * Consent screen. Accepting stores "Privacy" = "accept" in MyPrefs, and the splash screen reads
 * that value to skip this screen next time.
 */
public class GAR_PrivacyActivity extends BaseActivity {
    public SharedPreferences.Editor prefsEditor;
    public CheckBox firstCheck, secondCheck;
    public Button acceptButton;
    public WebView termsWebView;
    public long lastBackPressTime;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_activity_privacy);
        // PrefsHolder.prefs must be assigned here because the editor below is taken from it.
        PrefsHolder.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = PrefsHolder.prefs.edit();
        termsWebView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);
        termsWebView.loadUrl("file:///android_asset/ppandtu.html");
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setSaveFormData(true);
        termsWebView.getSettings().setBuiltInZoomControls(false);
        termsWebView.setWebViewClient(new TermsWebViewClient());
        acceptButton.setOnClickListener(new AcceptTermsClickListener());
    }

    public final class AcceptTermsClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Check if both checkBoxes are checked
            if (!firstCheck.isChecked() || !secondCheck.isChecked()) {
                Toast.makeText(getApplicationContext(),"Check above options to continue",Toast.LENGTH_SHORT).show();
            }
            else {
                // Set the privacy status to accept in shared preferences and start a new activity
                prefsEditor.putString("Privacy", "accept");
                // apply() writes to disk asynchronously, but the new value is visible to later
                // reads in this process right away.
                prefsEditor.apply();
                startActivity(new Intent(GAR_PrivacyActivity.this, GAR_StartActivity.class));
                // Clears this task's activities, so back from the start screen cannot return to
                // the consent screen.
                finishAffinity();
            }
        }
    }
    public final class TermsWebViewClient extends WebViewClient {
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        /**
         * Returning true after loading the URL here keeps every link inside this WebView instead
         * of an external browser.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public final void onBackPressed() {
        // Check if the last back press was less than 2 seconds ago
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // This is updated on every press, including the one that exits.
        this.lastBackPressTime = System.currentTimeMillis();

    }
}
