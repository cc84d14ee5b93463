/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad; once shown (nothing is drawn here) it reports that it was closed.
 */
public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        // Reports dismissal at once, in this call; the SDK waits until the user closes the ad.
        loaded = false;
        ((InterstitialAdListener) listener).onInterstitialDismissed(this);
        return true;
    }
}
