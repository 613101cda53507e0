/*
 * Stand-in for the ad network's library, which is not had here: an interstitial's listener.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDismissed();
}
