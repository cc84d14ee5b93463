/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An ad: it loads, on the main thread, for a non-empty placement id and fails for an empty one.
 */
public class Ad {
    final String placementId;
    boolean loaded;
    AdListener listener;

    public Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Success depends only on the placement id being non-empty, and no request is made;
            // the SDK's load fetches an ad from its server.
            loaded = placementId != null && !placementId.isEmpty();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill: empty placement id"));
            }
        });
    }

    public final class LoadAdConfig {
        AdListener listener;

        public LoadAdConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
