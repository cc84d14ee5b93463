/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad whose texts are made from its placement id.
 */
public class NativeAd extends Ad {
    List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Ad " + placementId;
    }

    public String getAdSocialContext() {
        return "Liked by fans of " + placementId;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
        // Only keeps the list and wires no clicks, where the SDK makes these views open the ad.
        this.clickableViews = clickableViews;
    }

    public void unregisterView() {
        clickableViews = null;
    }
}
