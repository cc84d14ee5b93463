/*
 * A Runnable that reloads one native ad with a fixed listener each time it runs.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Loads a native ad again with its listener; posted to run 15 minutes after the first load.
 */
public class AdRefreshTask implements Runnable {
    public final NativeAd nativeAd;
    public final AdListener listener;

    public AdRefreshTask(Activity activity) {
        // Takes whatever AdHolder.nativeAd holds at construction, so the holder must be set first;
        // this listener only logs failures.
        this(AdHolder.nativeAd, new NativeAdLoadListener(activity));
    }

    public AdRefreshTask(NativeAd nativeAd, AdListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    public void run() {
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
