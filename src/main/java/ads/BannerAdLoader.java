/*
 * Creates a 50-dp-high banner for the placement id that AppConfig holds when load is called, adds
 * it to the container, then starts loading it. Each call adds a further banner view to the same
 * container.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import config.AppConfig;

/**
 * Puts a banner ad into its container and loads it.
 */
public class BannerAdLoader {
    public final Activity activity;
    public final RelativeLayout container;

    public BannerAdLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        AdView adView = new AdView(activity, AppConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
