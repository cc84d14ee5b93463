/*
 * Starts the ad SDK for the given context through a single static call.
 */
package ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the ad service.
 */
public final class AdInitializer {
    public static void init(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
