package com.telvozo.videolive00.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvozo.videolive00.R;

import base.BaseActivity;

import ads.AdInitializer;
import ads.AdManager;
import ads.BannerAdLoader;

/**
 * Menu of four group tiles that all open GAR_Activity2, plus a back button that opens
 * GAR_Xander_Activity.
 */
public class GAR_Group_Activity extends BaseActivity {
    public ImageView backButton, group1, group2, group3, group4;
    public Animation rightAnimation, leftAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_xander_activity);
        RelativeLayout bannerAdContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, bannerAdContainer);
        bannerAdLoader.load();
        AdInitializer.init(this);
        rightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation);
        leftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_animation);
        // group1 and group2 share one Animation instance and group3 and group4 share the other.
        // Views sharing an instance move in step, so changing one instance changes both views.
        findViewById(R.id.group1).setAnimation(rightAnimation);
        findViewById(R.id.group2).setAnimation(rightAnimation);
        findViewById(R.id.group3).setAnimation(leftAnimation);
        findViewById(R.id.group4).setAnimation(leftAnimation);
        AdManager adNavigator = new AdManager(this);
        group1 = findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        group3 = findViewById(R.id.group3);
        group4 = findViewById(R.id.group4);
        backButton = findViewById(R.id.back_btn);
        // Click listeners for group buttons
        group1.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(GAR_Group_Activity.this, R.anim.viewpush));
            Intent intent = new Intent(GAR_Group_Activity.this, GAR_Activity2.class);
            startActivity(intent);
        });
        group2.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(GAR_Group_Activity.this, R.anim.viewpush));
            Intent intent = new Intent(GAR_Group_Activity.this, GAR_Activity2.class);
            startActivity(intent);
        });
        group3.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(GAR_Group_Activity.this, R.anim.viewpush));
            Intent intent = new Intent(GAR_Group_Activity.this, GAR_Activity2.class);
            startActivity(intent);
        });
        group4.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(GAR_Group_Activity.this, R.anim.viewpush));
            Intent intent = new Intent(GAR_Group_Activity.this, GAR_Activity2.class);
            startActivity(intent);
        });
        // Click listener for back button
        backButton.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(GAR_Group_Activity.this, R.anim.viewpush));
            // This starts a new GAR_Xander_Activity instead of finishing, so this screen stays on
            // the back stack.
            Intent intent = new Intent(GAR_Group_Activity.this, GAR_Xander_Activity.class);
            startActivity(intent);
        });
    }
}
