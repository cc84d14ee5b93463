/*
 * Holds one native ad in a static field that several screens share.
 */
package ads;

import com.facebook.ads.NativeAd;

/**
 * The native ad that the call screen loads.
 */
public final class AdHolder {
    public static NativeAd nativeAd;
}
