/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        // Ignores the ad and layout and shows plain text, where the SDK draws the AdChoices icon.
        super(context);
        setText("AdChoices");
    }
}
