/*
 * Reloads GAR_StartActivity's static native ad with this package's listener, so every reload also
 * refills the exit dialog.
 */
package callbacks;

import com.telvozo.videolive00.Activity.GAR_StartActivity;

import ads.AdRefreshTask;

/**
 * Loads the exit dialog's native ad again.
 */
public class BackPressRunnable extends AdRefreshTask {
    public BackPressRunnable(GAR_StartActivity activity) {
        super(GAR_StartActivity.nativeAd, new NativeAdLoadListener(activity));
    }
}
