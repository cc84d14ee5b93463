/*
 * Lets the user choose a gender before going on. The choice is stored under "gen" in the shared
 * "MyPrefs" preferences, shown by switching each button between its selected and plain image, and
 * restored from those preferences when the screen opens. Continue rejects an empty choice with a
 * toast and otherwise passes a GAR_Group_Activity intent to interstitialHelper.launch. The screen
 * also plays entrance animations, loads a banner and initializes ads.
 */
package com.telvozo.videolive00.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvozo.videolive00.R;

import base.BaseActivity;

import ads.AdInitializer;
import ads.AdManager;
import ads.BannerAdLoader;

import config.PrefsHolder;

public class GAR_Xander_Activity extends BaseActivity {

    public ImageView male, female, back;
    /**
     * Kept in a field so that the continue button can route its navigation through it.
     */
    public AdManager interstitialHelper;
    public SharedPreferences.Editor editor;
    public Animation la, ra, ba, shake;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_group_activity);

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        back = findViewById(R.id.back_btn);
        la = AnimationUtils.loadAnimation(this, R.anim.left_animation);
        ra = AnimationUtils.loadAnimation(this, R.anim.right_animation);
        findViewById(R.id.male).setAnimation(la);
        findViewById(R.id.female).setAnimation(ra);
        ba = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        findViewById(R.id.continu).setAnimation(ba);
        findViewById(R.id.rr).setAnimation(ba);
        // After 1000 ms the continue button's entrance animation is replaced by the shake.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.continu).clearAnimation();
                findViewById(R.id.continu).setAnimation(shake);
            }
        }, 1000);
        RelativeLayout rel = findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, rel);
        bannerAdLoader.load();
        interstitialHelper = new AdManager(this);
        AdInitializer.init(this);

        // get the SharedPreferences object
        PrefsHolder.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // open the editor for the SharedPreferences object
        editor = PrefsHolder.prefs.edit();
        // A missing or unrecognised value leaves the images from the layout unchanged, so neither
        // option appears selected.
        String gen = PrefsHolder.prefs.getString("gen", "");
        if (gen.equals("male")) {
            male.setImageResource(R.drawable.male2_gar);
            female.setImageResource(R.drawable.female_gar);

        } else if (gen.equals("female")) {

            male.setImageResource(R.drawable.male_gar);
            female.setImageResource(R.drawable.female2_gar);

        }
        male.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The chosen option gets its "2" image and the other its plain image; the female
                // handler below mirrors this.
                male.setImageResource(R.drawable.male2_gar);
                female.setImageResource(R.drawable.female_gar);
                editor.putString("gen", "male");
                // apply updates the in-memory preferences at once and writes to disk later, so
                // continue's getString sees the new choice immediately.
                editor.apply();
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                male.setImageResource(R.drawable.male_gar);
                female.setImageResource(R.drawable.female2_gar);
                editor.putString("gen", "female");
                editor.apply();
            }
        });
        findViewById(R.id.continu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(GAR_Xander_Activity.this, R.anim.viewpush));

                // Read from preferences rather than from a field, so a choice saved on an earlier
                // visit also lets the user continue.
                String gen = PrefsHolder.prefs.getString("gen", "");
                if (gen.equals("")) {
                    Toast.makeText(GAR_Xander_Activity.this, "Please Select one", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(GAR_Xander_Activity.this, GAR_Group_Activity.class);
                    interstitialHelper.launch(intent);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a new GAR_StartActivity on top of this screen rather than finishing this
                // one.
                Intent i = new Intent(GAR_Xander_Activity.this, GAR_StartActivity.class);
                startActivity(i);
            }
        });
    }


}
