/*
 * Narrows the ad listener to the start screen: a loaded ad goes to
 * GAR_StartActivity.populateNativeAd, while failures keep the parent's NativeAd log entry.
 */
package callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.telvozo.videolive00.Activity.GAR_StartActivity;

/**
 * Listener of the exit dialog's native ad: a loaded ad is shown in the dialog.
 */
public class NativeAdLoadListener extends ads.NativeAdLoadListener {
    public NativeAdLoadListener(GAR_StartActivity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        GAR_StartActivity.populateNativeAd((NativeAd) ad, activity);
    }
}
