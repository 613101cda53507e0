/*
 * Stand-in for the ad network's library, which is not had here: a native ad. There is no ad
 * network, so a load reports "no fill" to its listener at once.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd {

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(AdListener listener) {
        // Fails synchronously here, where the library calls back later.
        listener.onError(new AdError(AdError.NO_FILL_ERROR_CODE));
    }
}
