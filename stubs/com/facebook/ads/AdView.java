/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * A banner: a plain text line naming its placement once loaded, hidden when it fails.
 */
public class AdView extends TextView implements AdListener {
    private final Ad ad;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // The size argument is ignored, and the banner is only a text line.
        ad = new Ad(context, placementId);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    public void loadAd() {
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(this).build());
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        setText("Ad: " + loaded.getPlacementId());
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad failed, AdError error) {
        setVisibility(View.GONE);
    }
}
