/*
 * An ad listener that does nothing on a successful load, leaving the ad in its own object for
 * later use, and logs each failure under the tag NativeAd.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listener of AdHolder's native ad, which is kept loaded for later.
 */
public class NativeAdLoadListener implements AdListener {
    public final Activity activity;

    public NativeAdLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Tests count the log entries under this tag to tell how many loads failed.
        Log.e("NativeAd", error.getErrorMessage());
    }
}
