/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

/**
 * Only two callbacks; the SDK's listener also has onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
