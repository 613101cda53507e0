/*
 * Stand-in for the ad network's library, which is not had here: a full-screen ad. There is no
 * ad network, so a load reports "no fill" to its listener at once, and nothing is ever shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd(InterstitialAdListener listener) {
        // Reports failure synchronously, inside loadAd, where the library answers later.
        listener.onError(new AdError(AdError.NO_FILL_ERROR_CODE));
    }

    /** Answers whether the ad was shown: never, as none is loaded. */
    public boolean show() {
        return false;
    }
}
