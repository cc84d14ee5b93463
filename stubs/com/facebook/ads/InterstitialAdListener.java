/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

/**
 * Lacks onInterstitialDisplayed, which the SDK's listener declares.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
