/* Stand-in for the ad service SDK (stubs/): no ad server is reached; see README. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    /**
     * An empty frame: no image or video is ever drawn, unlike the SDK's MediaView.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
