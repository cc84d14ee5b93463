/*
 * A screen that only inflates the gar_connect_live layout; call mode 1 routes to it.
 */
package com.telvozo.videolive00.LiveCall;

import android.os.Bundle;

import com.telvozo.videolive00.R;

import base.BaseActivity;

/**
 * Says that a live call is being connected.
 */
public class GAR_ConnectLiveActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_connect_live);
    }
}
