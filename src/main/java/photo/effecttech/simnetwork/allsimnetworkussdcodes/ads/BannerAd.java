/*
 * Adds a new banner view for the current placementId to the container and starts its load; every
 * call adds one more banner.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes.ads;

import android.content.Context;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

/**
 * Puts the ad network's banner into a container and loads it.
 */
public class BannerAd {

    public static String placementId = "YOUR_BANNER_PLACEMENT_ID";

    public void loadAd(Context context, NativeAdLayout container) {
        AdView adView = new AdView(context, placementId);
        container.addView(adView);
        adView.loadAd();
    }
}
