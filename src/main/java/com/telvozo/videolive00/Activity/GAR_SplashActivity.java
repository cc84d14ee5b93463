package com.telvozo.videolive00.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.telvozo.videolive00.R;
import com.onesignal.OneSignal;

import base.BaseActivity;

import ads.AdDatabaseHelper;

import config.AppConfig;
import config.PrefsHolder;

import listeners.ConfigErrorListener;
import listeners.ConfigResponseListener;

import requests.ConfigRequest;

/**
 * Entry screen. It loads stored ad settings, requests remote config, initializes push, and after 3
 * s routes to the start or consent screen.
 */
public class GAR_SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public AdDatabaseHelper databaseHelper;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_activity_splash);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar color only takes effect once translucency is cleared and system bar
        // drawing is enabled.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.splashsceen));
        databaseHelper = new AdDatabaseHelper(this);
        // Runs before the request is queued, so AppConfig holds the stored values before any
        // response arrives.
        loadAdConfig();
        RequestQueue volleyRequestQueue = Volley.newRequestQueue(this);
        StringBuilder sb = new StringBuilder();
        // The key is 10 punctuation characters followed by the characters with codes 161 to 320,
        // 170 characters in all.
        StringBuilder obfuscatedKeyBuilder = new StringBuilder(")(*&^%$#~!");
        for (int i = 1 ; i <= 160; i++){
            obfuscatedKeyBuilder.append((char)(i + 160)) ;
        }
        String obfuscatedKey = obfuscatedKeyBuilder.toString() ;
        int index = 0 ;
        StringBuilder address = new StringBuilder("");
        // Runs 46 times, for index 0 to 45, which matches the 46 characters of encoded.
        while (index <= 45) {
            String encoded = "\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00c8\u00bb\u00c6\u00d3\u00ce\u00c3\u00cb\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00c7\u00bf\u00cc\u00c1\u00bf\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9";
            String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_";
            // ++index advances the loop. substring(index, ++index) yields the character at the old
            // index. Every character must be found in the key at a position below 69, the length
            // of alphabet, or substring throws.
            int keyIndex = obfuscatedKey.indexOf(encoded.substring(index, ++index).charAt(0));
            address.append(alphabet.substring(keyIndex, keyIndex + 1));
        }
        sb.append(address.toString())
                .append(getPackageName());
        volleyRequestQueue.add(new ConfigRequest(Request.Method.POST,
                sb.toString(),
                new ConfigResponseListener(this),
                new ConfigErrorListener(this)));
        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    // Method to load Ad configurations from database
    public final void loadAdConfig() {
        // Copies columns 0 to 49 of each adview row into AppConfig. The table needs at least 50
        // columns or getString throws. With several rows the last row wins, and with none
        // AppConfig keeps its prior values.
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from adview",null);
        while (cursor.moveToNext()) {
            AppConfig.adviewColumn0 = cursor.getString(0);
            AppConfig.adviewColumn1 = cursor.getString(1);
            AppConfig.adviewColumn2 = cursor.getString(2);
            AppConfig.adviewColumn3 = cursor.getString(3);
            AppConfig.adviewColumn4 = cursor.getString(4);
            AppConfig.adviewColumn5 = cursor.getString(5);
            AppConfig.adviewColumn6 = cursor.getString(6);
            AppConfig.adviewColumn7 = cursor.getString(7);
            AppConfig.adviewColumn8 = cursor.getString(8);
            AppConfig.adviewColumn9 = cursor.getString(9);
            AppConfig.fbBannerId = cursor.getString(10);
            AppConfig.fbInterstitialId = cursor.getString(11);
            AppConfig.fbNativeId = cursor.getString(12);
            AppConfig.adviewColumn13 = cursor.getString(13);
            AppConfig.adviewColumn14 = cursor.getString(14);
            AppConfig.adviewColumn15 = cursor.getString(15);
            AppConfig.adviewColumn16 = cursor.getString(16);
            AppConfig.callMode = cursor.getString(17);
            AppConfig.adviewColumn18 = cursor.getString(18);
            AppConfig.adviewColumn19 = cursor.getString(19);
            AppConfig.adviewColumn20 = cursor.getString(20);
            AppConfig.adviewColumn21 = cursor.getString(21);
            AppConfig.adviewColumn22 = cursor.getString(22);
            AppConfig.adviewColumn23 = cursor.getString(23);
            AppConfig.adviewColumn24 = cursor.getString(24);
            AppConfig.adviewColumn25 = cursor.getString(25);
            AppConfig.adviewColumn26 = cursor.getString(26);
            AppConfig.adviewColumn27 = cursor.getString(27);
            AppConfig.adviewColumn28 = cursor.getString(28);
            AppConfig.adviewColumn29 = cursor.getString(29);
            AppConfig.adviewColumn30 = cursor.getString(30);
            AppConfig.adviewColumn31 = cursor.getString(31);
            AppConfig.adviewColumn32 = cursor.getString(32);
            AppConfig.adviewColumn33 = cursor.getString(33);
            AppConfig.adviewColumn34 = cursor.getString(34);
            AppConfig.adviewColumn35 = cursor.getString(35);
            AppConfig.adviewColumn36 = cursor.getString(36);
            AppConfig.adviewColumn37 = cursor.getString(37);
            AppConfig.adviewColumn38 = cursor.getString(38);
            AppConfig.adviewColumn39 = cursor.getString(39);
            AppConfig.adviewColumn40 = cursor.getString(40);
            AppConfig.adviewColumn41 = cursor.getString(41);
            AppConfig.adviewColumn42 = cursor.getString(42);
            AppConfig.adviewColumn43 = cursor.getString(43);
            AppConfig.adviewColumn44 = cursor.getString(44);
            AppConfig.adviewColumn45 = cursor.getString(45);
            AppConfig.adviewColumn46 = cursor.getString(46);
            AppConfig.adviewColumn47 = cursor.getString(47);
            AppConfig.adviewColumn48 = cursor.getString(48);
            AppConfig.adviewColumn49 = cursor.getString(49);
        }
        cursor.close();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Removing callbacks drops the pending routing, so no screen opens after the user left.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume posts the routing again, so the 3000 ms wait restarts on every return to the
        // foreground.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefsHolder.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Read once per resume. A missing value defaults to "" and routes to the consent screen.
        String privacyStatus = PrefsHolder.prefs.getString("Privacy", "");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (privacyStatus.equals("accept")) {
                    Intent i = new Intent(GAR_SplashActivity.this, GAR_StartActivity.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    // Both branches finish, so back never returns to the splash screen.
                    finish();
                } else {
                    Intent i = new Intent(GAR_SplashActivity.this, GAR_PrivacyActivity.class);
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        }, 3000);
    }
}
