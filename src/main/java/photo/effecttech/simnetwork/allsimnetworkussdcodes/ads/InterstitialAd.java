/*
 * Each call builds an ad, loads it and shows it as soon as it loads; every outcome tells the
 * listener first, and an error, a failed show or a dismissal then starts the intent. A click or an
 * impression only notifies the listener.
 */
package photo.effecttech.simnetwork.allsimnetworkussdcodes.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows a full-screen ad of the network before an activity. The callers never start the intent
 * themselves: it is started here once the ad is dismissed, or when it fails to load or to show.
 */
public class InterstitialAd {

    /**
     * Read at each show call, so a change takes effect on the next ad.
     */
    public static String placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    /**
     * onAdError, onAdFailed and onAdDismissed are the three calls after which the intent is
     * started.
     */
    public interface InterstitialListener {
        void onAdError(int errorCode);

        void onAdFailed();

        void onAdImpression();

        void onAdDismissed();

        void onAdsLoaded();

        void onAdClicked();
    }

    /**
     * A new network interstitial is made, loaded and shown on every call.
     */
    public void show(final Activity activity, final Intent intent, final InterstitialListener listener) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        interstitialAd.loadAd(new InterstitialAdListener() {
            @Override
            public void onError(AdError error) {
                // Called unguarded, so the listener must not be null.
                listener.onAdError(error.getErrorCode());
                activity.startActivity(intent);
            }

            @Override
            public void onAdLoaded() {
                // When show() returns false no ad is on screen and no dismissal will come, so the
                // intent is started here instead.
                if (interstitialAd.show()) {
                    listener.onAdsLoaded();
                } else {
                    listener.onAdFailed();
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onInterstitialDismissed() {
                listener.onAdDismissed();
                activity.startActivity(intent);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression() {
                listener.onAdImpression();
            }
        });
    }
}
