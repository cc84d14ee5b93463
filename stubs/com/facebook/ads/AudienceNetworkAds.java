/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Nothing to start: the stand-in's ads need no service. */
    public static void initialize(Context context) {
    }
}
