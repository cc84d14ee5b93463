package com.telvozo.videolive00.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.telvozo.videolive00.LiveCall.GAR_ConnectLiveActivity;
import com.telvozo.videolive00.PrankCall.GAR_ConnectPrankActivity;
import com.telvozo.videolive00.R;

import base.BaseActivity;

import ads.AdHolder;
import ads.AdManager;
import ads.AdRefreshTask;
import ads.NativeAdLoadListener;

import config.AppConfig;

import callbacks.DoneClickListener;

/**
 * Screen behind each group tile. Its call button branches on AppConfig.callMode, and creating it
 * also starts loading a native ad into the shared AdHolder.
 */
public class GAR_Activity2 extends BaseActivity {

    public AdManager adNavigator;
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_activity_2);
        this.adNavigator = new AdManager(this);
        // AdHolder.nativeAd is static, so every new instance replaces the ad an earlier one held.
        // fbNativeId must already be filled from the adview table.
        AdHolder.nativeAd = new NativeAd(this, AppConfig.fbNativeId);
        NativeAdLoadListener adListener =  new NativeAdLoadListener(this);
        AdHolder.nativeAd.loadAd(AdHolder.nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        // Run the ad task after 15 minutes
        handler = new Handler(Looper.getMainLooper());
        // 900000 ms is 15 × 60 × 1000, so the refresh task runs 15 minutes after creation.
        handler.postDelayed(new AdRefreshTask(this), 900000);

        findViewById(R.id.callnow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(GAR_Activity2.this, R.anim.viewpush));
                // callMode must be non-null. "1" opens the live connect screen, "2" the prank
                // connect screen, "3" shows a toast and closes, and any other value shows the
                // dialog.
                if (AppConfig.callMode.equals("1")) {
                    Intent connectIntent = new Intent(GAR_Activity2.this, GAR_ConnectLiveActivity.class);
                    adNavigator.launch(connectIntent);
                } else if (AppConfig.callMode.equals("2")) {
                    Intent connectIntent = new Intent(GAR_Activity2.this, GAR_ConnectPrankActivity.class);
                    adNavigator.launch(connectIntent);
                }else if (AppConfig.callMode.equals("3")) {
                    Toast.makeText(GAR_Activity2.this,"No User Found !",Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Dialog nativeDialog = new Dialog(GAR_Activity2.this);
                    nativeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View dialogview = getLayoutInflater().inflate(R.layout.gar_dia, null);
                    Rect displayRectangle = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                    // The dialog is at least 90% of the visible frame width. For example, a 1080
                    // px frame gives 972 px.
                    dialogview.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                    nativeDialog.setContentView(dialogview);
                    // Both cancel paths are off, so only the done button can dismiss the dialog.
                    nativeDialog.setCanceledOnTouchOutside(false);
                    nativeDialog.setCancelable(false);
                    dialogview.findViewById(R.id.done).setOnClickListener(
                            new DoneClickListener(GAR_Activity2.this)
                    );
                    nativeDialog.show();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The refresh holds this screen, so it goes with it.
        handler.removeCallbacksAndMessages(null);
    }
}
