/*
 * Loads a native ad for placementId and, when it loads, renders it with NativeAdView.render and
 * adds that view to the container.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes.ads;

import android.app.Activity;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;

/**
 * Loads the ad network's native ad and, once it is loaded, shows it in the container.
 */
public class NativeAd {

    public static String placementId = "YOUR_NATIVE_PLACEMENT_ID";

    /**
     * Kept in a field so onAdLoaded renders the very ad that was loaded; each loadAd call replaces
     * it.
     */
    private com.facebook.ads.NativeAd nativeAd;

    public void loadAd(final Activity activity, final NativeAdLayout container) {
        nativeAd = new com.facebook.ads.NativeAd(activity, placementId);
        nativeAd.loadAd(new AdListener() {
            @Override
            public void onError(AdError error) {
                // Nothing is shown; the container stays empty.
            }

            @Override
            public void onAdLoaded() {
                container.addView(NativeAdView.render(activity, nativeAd));
            }
        });
    }
}
