/*
 * A screen that only inflates the gar_connect_prank layout; call mode 2 routes to it.
 */
package com.telvozo.videolive00.PrankCall;

import android.os.Bundle;

import com.telvozo.videolive00.R;

import base.BaseActivity;

/**
 * Says that a prank call is being connected.
 */
public class GAR_ConnectPrankActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_connect_prank);
    }
}
