/*
 * Stand-in for the ad network's library, which is not had here: makes the view of a loaded
 * native ad. No native ad ever loads here, so it is an empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        // Ignores nativeAd and always returns a blank View.
        return new View(context);
    }
}
