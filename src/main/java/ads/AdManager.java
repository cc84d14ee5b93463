/*
 * Wraps one interstitial per activity. The constructor starts loading it at once, with this object
 * as listener. launch then either shows the loaded ad and keeps the intent in pending until
 * onInterstitialDismissed starts it, or starts the intent straight away.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import config.AppConfig;

/**
 * Loads an interstitial when created; launch shows it first when it has loaded and opens the
 * screen once it closes, else opens the screen at once.
 */
public class AdManager implements InterstitialAdListener {
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public Intent pending;

    public AdManager(Activity activity) {
        this.activity = activity;
        // The placement id is read from AppConfig at this point, so a later change affects only
        // managers created after it.
        interstitialAd = new InterstitialAd(activity, AppConfig.fbInterstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
    }

    public void launch(Intent intent) {
        if (interstitialAd.isAdLoaded()) {
            // pending must be set before show, because the dismissal callback starts whatever
            // pending holds.
            pending = intent;
            interstitialAd.show();
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("InterstitialAd", error.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(pending);
    }
}
